/*
 * A focusable popup that fills nine tenths of the screen width and holds a RecyclerView from the
 * washing item layout. Touches outside the popup are consumed by the touch interceptor, so they do
 * not dismiss it. After the window settings are applied, initView looks up the RecyclerView.
 */
package move.car.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import move.car.R;
import move.car.util.ScreenUtils;

/**
 * 选择项目弹出窗口
 * */
public class ChooseProjectPopWindow extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    private RecyclerView mRecyclerView;

    public ChooseProjectPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.washing_item_layout, null);
        this.setContentView(mContentView);
        //获取屏幕的宽度
        int width = ScreenUtils.getScreenWidth(mContext) / 10 * 9;
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the transparent popup still takes part in the window's
        // touch and back-key handling.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes the event before the popup's default
        // handling, which would otherwise dismiss the window on an outside touch.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        initView();
        initListener();
    }

    private void initView() {
        // The list view comes from the inflated content view, so this must run after mContentView
        // is set in the constructor.
        mRecyclerView = mContentView.findViewById(R.id
                .order_item_RecyclerView);
    }


    private void initListener() {

    }

}
