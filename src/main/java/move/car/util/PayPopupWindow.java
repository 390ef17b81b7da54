/*
 * Shows a payment-choice popup with two selectable rows and a pay button, all sending clicks to
 * one caller-supplied listener. The constructor inflates the layout and dims the host activity's
 * window, and the dismiss listener restores full opacity. Callers fill the name and price with
 * setData and mark the chosen method with setCB; the popup does not change its selection on its
 * own.
 */
package move.car.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import move.car.R;

public class PayPopupWindow extends PopupWindow {
	private View mView;
	// 底部控件
	private RelativeLayout rl_wx, rl_alipay;
	private CheckBox cb_wx, cb_alipay;
	private TextView tv_name, tv_pic;

	private Button btn_pay;

	public PayPopupWindow(final Activity context, OnClickListener onClick) {
		super(context);
		mView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.payment_method_popupwin, null);

		rl_wx = mView.findViewById(R.id.rl_wx);
		rl_alipay = mView.findViewById(R.id.rl_alipay);
		// 选择框
		cb_wx = mView.findViewById(R.id.cb_wx);
		cb_alipay = mView.findViewById(R.id.cb_alipay);
		// 文字
		tv_name = mView.findViewById(R.id.tv_name);
		tv_pic = mView.findViewById(R.id.tv_pic);
		// 付款按钮
		btn_pay = mView.findViewById(R.id.btn_pay);

		// All three views share one listener, so the caller must tell them apart by view id.
		rl_wx.setOnClickListener(onClick);
		rl_alipay.setOnClickListener(onClick);
		btn_pay.setOnClickListener(onClick);

		this.setContentView(mView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Dimming to 0.4 happens as soon as the popup is constructed, before it is shown.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = 0.4f;
		context.getWindow().setAttributes(lp);

		this.setOutsideTouchable(true);
		// Being focusable and outside-touchable lets outside touches dismiss it, which runs the
		// opacity restore below.
		this.setFocusable(true);

		this.setAnimationStyle(R.style.Animation);
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = context.getWindow()
						.getAttributes();
				lp.alpha = 1f;
				context.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * 设置选择数据
	 */
	public void setData(String name, String price) {
		tv_pic.setText(price + "\u5143");
		tv_name.setText(name);
	}

	/**
	 * 设置选中的支付方式：1 微信，2 支付宝
	 */
	public void setCB(int type) {
		// Any type other than 1 or 2 leaves both checkboxes and the button background unchanged.
		switch (type) {
		case 1:
			cb_wx.setChecked(true);
			cb_alipay.setChecked(false);
			btn_pay.setBackgroundResource(R.drawable.bg_wx_btn);
			break;
		case 2:
			cb_wx.setChecked(false);
			cb_alipay.setChecked(true);
			btn_pay.setBackgroundResource(R.drawable.bg_alipay_btn);
			break;
		}
	}
}
