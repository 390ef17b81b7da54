/*
 * Reads the trimmed phone and password when the login button is tapped, and sends them with the
 * password login type and an empty last argument. A reply whose isSucess is the text true stores
 * the returned user id through UserUtils and closes the screen. Any other reply shows its msg in a
 * toast and leaves the screen open.
 */
package move.car.ui.PersonalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.bean.LoginBean;
import move.car.com.BaseActivity;
import move.car.utils.UserUtils;

/**
 * 登录：手机号加密码。登录成功后回到打开本页的页面。
 */
public class LoginActivity extends BaseActivity {

    /**
     * loginType "1" is the password login; it sends no verification code.
     */
    private static final String LOGIN_TYPE_PASSWORD = "1";

    private EditText mPhone;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mPhone = findViewById(R.id.login_phone);
        mPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming drops spaces typed around either value; an empty field is still sent.
                login(mPhone.getText().toString().trim(), mPassword.getText().toString().trim());
            }
        });
    }

    private void login(String phone, String password) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .login(phone, password, LOGIN_TYPE_PASSWORD, ""),
                new ProgressSubscriber<>(this, new SubscriberOnNextListener<LoginBean>() {
                    @Override
                    public void onNext(LoginBean result) {
                        // Compared as text, with the constant first, so a null flag counts as a
                        // failure.
                        if ("true".equals(result.getIsSucess())) {
                            // Stored before finish, so the screen below can read the user id when
                            // it comes back.
                            UserUtils.setUserId(LoginActivity.this, result.getData().getId());
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
