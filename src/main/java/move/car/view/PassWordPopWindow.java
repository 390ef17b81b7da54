/*
 * A payment-password popup that shows the amount to pay and a PasswordView for the password.
 * Cancel simply dismisses it. Confirm hides the soft keyboard, then, if a listener was registered,
 * checks that the password is not empty and has PasswordView.LENGTH characters. Failed checks show
 * a toast and leave the popup open. Only a complete password is handed to
 * PassWordListener.EditPassWord, after which the popup closes.
 */
package move.car.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import move.car.R;
import move.car.databinding.PasswordPopViewBinding;

public class PassWordPopWindow extends AddPopWindow{
    private TextView mCancel;
    private TextView mConfig;
    private TextView mTvMoney;
    private PasswordView mPassword;
    private PassWordListener listener;

    private String money;

    public PassWordPopWindow(Activity context,String money) {
        super(context, R.layout.layout_password_pop);
        PasswordPopViewBinding binding=PasswordPopViewBinding.bind(getWindowRootView());
        this.money=money;
        mCancel = binding.cancel;
        mConfig = binding.config;
        mPassword = binding.password;
        mTvMoney = binding.tvMoney;
        // The amount string is shown as given, with the yuan unit appended and no formatting.
        mTvMoney.setText(money + "元");
        init();
    }

    private void init(){
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With no listener set, confirm only hides the keyboard and leaves the popup open.
        mConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoft();
                //密码回调，由上层处理该密码
                if (listener != null) {
                    String password = mPassword.getPassword();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(mContext, "请输入您的支付密码", Toast.LENGTH_SHORT).show();
                    } else if (password.length() < PasswordView.LENGTH) {
                        Toast.makeText(mContext, "请您输入完整的支付密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // The password goes to the listener before the popup is dismissed.
                        listener.EditPassWord(password);
                        dismiss();
                    }
                }
            }
        });
    }

    public void setPasswordListener(PassWordListener passwordListener){
        listener=passwordListener;
    }

    /**
     * 关闭软键盘
     */
    private void closeSoft() {
        // The keyboard is hidden using the password view's window token, because that view is the
        // one that holds input focus in this popup.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mPassword.getWindowToken(), 0);
    }


    public interface PassWordListener {
        void EditPassWord(String passWord);
    }


}
