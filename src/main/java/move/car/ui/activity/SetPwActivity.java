/*
 * Sets a new password for a phone number, using a code the caller already holds. Both values
 * arrive as intent extras. The submit button checks the typed password locally, then editPass
 * sends phone, code and password. A "true" reply opens the login screen and closes this one.
 */
package move.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.SetPwBean;
import move.car.databinding.ActivitySetPwBinding;
import move.car.ui.PersonalCenter.LoginActivity;

/**
 * 修改密码
 */

public class SetPwActivity extends BaseActivity<ActivitySetPwBinding> {

    private String code;
    private String phone;

    /**
     * The parameters come as phone, then code; each is stored under its own key and read back in
     * initViews.
     */
    public static void actionStart(Activity activity,String phone, String code) {
        Intent intent = new Intent(activity, SetPwActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        setTextTitleView("修改密码", DEFAULT_TITLE_TEXT_COLOR);
        openTitleLeftView(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pw;
    }

    @Override
    protected void initViews() {
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is trimmed, so surrounding spaces never count toward the length
                // rule.
                String password = mDataBinding.editAccount.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Toast.makeText(mContext, "密码不能小于六位", Toast.LENGTH_SHORT).show();
                } else {
                    editPass(password);
                }
            }
        });
    }

    private void editPass(String pass) {
        // The server's message is shown whether or not the change succeeds; only a "true" reply
        // leaves for the login screen.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).
                setPassWord(phone, code, pass), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<SetPwBean>() {
            @Override
            public void onNext(SetPwBean result) {
                if ("true".equals(result.getIsSucess())) {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    // finish removes this screen so back does not return to the password form
                    // after success.
                    startActivity(new Intent(SetPwActivity.this, LoginActivity.class));
                    finish();
                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }
}
