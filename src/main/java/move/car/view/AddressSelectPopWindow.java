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

/**
 * Popup with three linked wheels showing day, hour and minute; which hour and minute lists load
 * depends on the chosen day and hour.
 */
public class AddressSelectPopWindow extends AddPopWindow{
    private WheelCurvedPicker mWheelProvince;
    private WheelCurvedPicker mWheelCity;
    private WheelCurvedPicker mWheelCounty;
    private TextView mIvClose;
    private TextView mTvConfig;
    private List<String> mDays=new ArrayList<>();
    private List<String> mDayData=new ArrayList<>();
    private List<String> mHoursData=new ArrayList<>();
    private List<String> mMinutesData=new ArrayList<>();
    private List<String> mHourData=new ArrayList<>();
    private List<String> mMinuteData=new ArrayList<>();

    private int mProvincePosition = 0;
    private int mCityPosition = 0;
    private int mCountryPosition = 0;

    private WheelChangeListener mChangeListener;

    /**
     * mBean needs non-null days, and hours and minutes with at least two entries each, or
     * construction throws.
     */
    public AddressSelectPopWindow(Activity context, OrderTimeBean.DataBean mBean) {
        super(context, R.layout.layout_pop_select_address);
        //初始化控件
        SelectAddressPopBinding binding=SelectAddressPopBinding.bind(getWindowRootView());
        mWheelProvince = binding.wheelProvince;
        mWheelCity = binding.wheelCity;
        mWheelCounty = binding.wheelCounty;
        mIvClose = binding.ivClose;
        mTvConfig = binding.tvConfig;
        //初始化天数
        for (int i=0;i<mBean.getDays().size();i++){
            // The wheel shows each day string without its first five characters; full strings stay
            // in mDayData for the callback.
            mDays.add(mBean.getDays().get(i).substring(5));
        }
        initData(context,mBean);
        init();
    }

    private void initData(Context context,OrderTimeBean.DataBean mData) {
        //初始化数据
        mDayData.addAll(mData.getDays());
        // Entry 0 lists apply to the first day (minutes: first day and first hour); entry 1 lists
        // apply to every other choice.
        mHourData.addAll(mData.getHours().get(0).getArray());
        mHoursData.addAll(mData.getHours().get(1).getArray());
        mMinuteData.addAll(mData.getMinutes().get(0).getArray());
        mMinutesData.addAll(mData.getMinutes().get(1).getArray());
    }

    public void setWheelChangeListener(WheelChangeListener listener){
        mChangeListener=listener;
    }

    private void init(){
        mWheelProvince.setTextSize(18);
        mWheelCity.setTextSize(18);
        mWheelCounty.setTextSize(18);

        mWheelProvince.setMinimumHeight(40);//最小高度
        mWheelCity.setMinimumHeight(40);
        mWheelCounty.setMinimumHeight(40);

        mWheelProvince.setItemCount(10);//item数量
        mWheelCity.setItemCount(10);
        mWheelCounty.setItemCount(10);

        mWheelProvince.setData(mDays);
        // The first day is shown first, so its hours and minutes are shown with it.
        mWheelCity.setData(mHourData);
        mWheelCounty.setData(mMinuteData);
        mWheelProvince.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                // A day change resets hour and minute to the first item and reloads their lists.
                mProvincePosition = position;
                if (position==0){
                    mWheelCity.setData(mHourData);
                }else {
                    mWheelCity.setData(mHoursData);
                }
                mWheelCity.setItemIndex(0);
                mCityPosition=0;
                mWheelCounty.setItemIndex(0);
                mCountryPosition=0;
                // mCityPosition is already 0 here, so this reduces to whether the first day is
                // chosen.
                if (mProvincePosition==0&&mCityPosition==0){
                    mWheelCounty.setData(mMinuteData);
                }else {
                    mWheelCounty.setData(mMinutesData);
                }
            }
        });
        mWheelCity.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override

            public void onWheelSelected(int position, String data) {
                mCityPosition = position;
                /*根据所选天和小时加载分钟*/
                if (mProvincePosition==0&&mCityPosition==0){
                    mWheelCounty.setData(mMinuteData);
                }else {
                    mWheelCounty.setData(mMinutesData);
                }
                mWheelCounty.setItemIndex(0);
                mCountryPosition=0;
            }
        });
        mWheelCounty.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
            @Override
            public void onWheelSelected(int position, String data) {
                mCountryPosition = position;
            }
        });


        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the callback; with no listener the choice is dropped.
                dismiss();
                if (mChangeListener!=null){
                    String provinceNo;
                    String year;
                    String month;
                    String cityNo;
                    String countyNo;
                    if (mProvincePosition==0){
                        provinceNo=mDayData.get(mProvincePosition);
                        // The first five characters go out as year and the rest as month; joined,
                        // they give the full day string.
                        year=provinceNo.substring(0,5);
                        month=provinceNo.substring(5);
                        cityNo=mHourData.get(mCityPosition);
                        //分钟列表与滚轮当前显示的一致
                        countyNo=(mCityPosition==0?mMinuteData:mMinutesData).get(mCountryPosition);
                        mChangeListener.onWheelSelected(year,month,cityNo
                                , countyNo);
                    }else {
                        provinceNo=mDayData.get(mProvincePosition);
                        year=provinceNo.substring(0,5);
                        month=provinceNo.substring(5);
                        cityNo=mHoursData.get(mCityPosition);
                        // Any day after the first always uses the second hour and minute lists.
                        countyNo=mMinutesData.get(mCountryPosition);
                        mChangeListener.onWheelSelected(year,month,cityNo
                                , countyNo);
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
        mWheelProvince.setItemIndex(0);
        mProvincePosition = 0;
        mCityPosition = 0;
        mWheelCity.setData(mHourData);
        mWheelCity.setItemIndex(0);
        mCountryPosition = 0;
        mWheelCounty.setData(mMinuteData);
        mWheelCounty.setItemIndex(0);
    }

    public interface WheelChangeListener {
        void onWheelSelected(String year,String month, String cityNo, String countyNo);
    }

}
