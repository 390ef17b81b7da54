/*
 * A popup with three linked wheels (day, hour, minute) that lets the user pick a time from the
 * lists in an OrderTimeBean.DataBean. The first day has its own hour list, and the first hour of
 * the first day has its own minute list. Every other choice uses the shared "other" hour and
 * minute lists. Each wheel callback stores its position and, when needed, swaps the lists of the
 * wheels below it and moves them back to index 0. The confirm button closes the popup and passes
 * year, day, hour and minute to the registered WheelChangeListener. addressReset puts all wheels
 * back to their starting state.
 */
package move.car.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.aigestudio.wheelpicker.view.WheelCurvedPicker;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.bean.OrderTimeBean;
import move.car.databinding.SelectAddressPopBinding;

public class AddressSelectPopWindow extends AddPopWindow{
    private WheelCurvedPicker mWheelDay;
    private WheelCurvedPicker mWheelHour;
    private WheelCurvedPicker mWheelMinute;
    private TextView mTvClose;
    private TextView mTvConfig;
    /**
     * Shortened day labels shown on the day wheel, index-aligned with mDays.
     */
    private List<String> mShownDays=new ArrayList<>();
    private List<String> mDays=new ArrayList<>();
    /**
     * Hours for every day after the first; the first day uses mFirstDayHours.
     */
    private List<String> mOtherDayHours=new ArrayList<>();
    private List<String> mOtherMinutes=new ArrayList<>();
    /**
     * These two lists apply only while the first day is selected (hours), or the first day and its
     * first hour are selected (minutes).
     */
    private List<String> mFirstDayHours=new ArrayList<>();
    private List<String> mFirstHourMinutes=new ArrayList<>();

    /**
     * Wheel indexes mirrored from the callbacks; the confirm handler reads them to index into the
     * lists above.
     */
    private int mDayPosition = 0;
    private int mHourPosition = 0;
    private int mMinutePosition = 0;

    private WheelChangeListener mChangeListener;

    /**
     * data needs non-null days, and hours and minutes with at least two entries each, or
     * construction throws.
     */
    public AddressSelectPopWindow(Activity context, OrderTimeBean.DataBean data) {
        super(context, R.layout.layout_pop_select_address);
        //初始化控件
        SelectAddressPopBinding binding=SelectAddressPopBinding.bind(getWindowRootView());
        mWheelDay = binding.wheelProvince;
        mWheelHour = binding.wheelCity;
        mWheelMinute = binding.wheelCounty;
        mTvClose = binding.ivClose;
        mTvConfig = binding.tvConfig;
        //初始化天数
        for (int i=0;i<data.getDays().size();i++){
            // The wheel shows each day string without its first five characters; full strings stay
            // in mDays for the callback.
            mShownDays.add(data.getDays().get(i).substring(5));
        }
        initData(context,data);
        init();
    }

    /**
     * Only entries 0 and 1 of hours and minutes are read: entry 0 feeds the first-day or
     * first-hour list and entry 1 feeds the list for all other cases. Any later entries are
     * ignored.
     */
    private void initData(Context context,OrderTimeBean.DataBean data) {
        //初始化数据
        mDays.addAll(data.getDays());
        mFirstDayHours.addAll(data.getHours().get(0).getArray());
        mOtherDayHours.addAll(data.getHours().get(1).getArray());
        mFirstHourMinutes.addAll(data.getMinutes().get(0).getArray());
        mOtherMinutes.addAll(data.getMinutes().get(1).getArray());
    }

    public void setWheelChangeListener(WheelChangeListener listener){
        mChangeListener=listener;
    }

    private void init(){
        mWheelDay.setTextSize(18);
        mWheelHour.setTextSize(18);
        mWheelMinute.setTextSize(18);

        mWheelDay.setMinimumHeight(40);//最小高度
        mWheelHour.setMinimumHeight(40);
        mWheelMinute.setMinimumHeight(40);

        // Each wheel shows ten items at a time.
        mWheelDay.setItemCount(10);//item数量
        mWheelHour.setItemCount(10);
        mWheelMinute.setItemCount(10);

        mWheelDay.setData(mShownDays);
        // The first day is shown first, so its hours and minutes are shown with it.
        mWheelHour.setData(mFirstDayHours);
        mWheelMinute.setData(mFirstHourMinutes);
        // A day change swaps the hour list and also resets hour and minute. An old index could
        // point past the end of the new, possibly shorter list.
        mWheelDay.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                mDayPosition = position;
                if (position==0){
                    mWheelHour.setData(mFirstDayHours);
                }else {
                    mWheelHour.setData(mOtherDayHours);
                }
                // The stored positions are zeroed together with the wheels, so a confirm right
                // after a day change reads index 0 from the new lists.
                mWheelHour.setItemIndex(0);
                mHourPosition=0;
                mWheelMinute.setItemIndex(0);
                mMinutePosition=0;
                // mHourPosition is already 0 here, so this reduces to whether the first day is
                // chosen.
                if (mDayPosition==0&&mHourPosition==0){
                    mWheelMinute.setData(mFirstHourMinutes);
                }else {
                    mWheelMinute.setData(mOtherMinutes);
                }
            }
        });
        // An hour change reloads only the minute list. The first-hour minutes appear only when the
        // first day and its hour 0 are both selected.
        mWheelHour.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override

            public void onWheelSelected(int position, String data) {
                mHourPosition = position;
                /*根据所选天和小时加载分钟*/
                if (mDayPosition==0&&mHourPosition==0){
                    mWheelMinute.setData(mFirstHourMinutes);
                }else {
                    mWheelMinute.setData(mOtherMinutes);
                }
                mWheelMinute.setItemIndex(0);
                mMinutePosition=0;
            }
        });
        mWheelMinute.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                mMinutePosition = position;
            }
        });


        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, and the callback fires only if a listener was set.
                dismiss();
                if (mChangeListener!=null){
                    String date;
                    String year;
                    String day;
                    String hour;
                    String minute;
                    // The lists chosen here must match those the wheels currently show. For
                    // example, with day 0 and hour 2 selected, the hour comes from
                    // mFirstDayHours[2] and the minute from mOtherMinutes.
                    if (mDayPosition==0){
                        date=mDays.get(mDayPosition);
                        // The first five characters go out as year and the rest as day; joined,
                        // they give the full date string.
                        year=date.substring(0,5);
                        day=date.substring(5);
                        hour=mFirstDayHours.get(mHourPosition);
                        //分钟列表与滚轮当前显示的一致
                        minute=(mHourPosition==0?mFirstHourMinutes:mOtherMinutes).get(mMinutePosition);
                        mChangeListener.onWheelSelected(year,day,hour
                                , minute);
                    }else {
                        date=mDays.get(mDayPosition);
                        year=date.substring(0,5);
                        day=date.substring(5);
                        // After the first day, hours and minutes always come from the shared
                        // "other" lists, whatever hour is selected.
                        hour=mOtherDayHours.get(mHourPosition);
                        minute=mOtherMinutes.get(mMinutePosition);
                        mChangeListener.onWheelSelected(year,day,hour
                                , minute);
                    }
                }
            }
        });

    }

    /**
     * Moves all three wheels and their stored positions back to the first item, with the first
     * day's hour and minute lists on the wheels again.
     */
    public void addressReset(){
        // The hour and minute wheels get the first-day lists again, because the day wheel is back
        // on index 0.
        mWheelDay.setItemIndex(0);
        mDayPosition = 0;
        mHourPosition = 0;
        mWheelHour.setData(mFirstDayHours);
        mWheelHour.setItemIndex(0);
        mMinutePosition = 0;
        mWheelMinute.setData(mFirstHourMinutes);
        mWheelMinute.setItemIndex(0);
    }

    /**
     * Receives the confirmed selection split into year prefix, rest of the day string, hour and
     * minute.
     */
    public interface WheelChangeListener {
        void onWheelSelected(String year,String day, String hour, String minute);
    }

}
