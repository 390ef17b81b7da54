/*
 * Lets a signed-in user set a payment password that is confirmed by an SMS code. On start it
 * fetches the user's profile to learn the mobile number. The code button sends an SMS to that
 * number. The submit button checks the form locally before sending the user id, password and code
 * to the server. The phone field is the state these steps share: only the profile reply fills it,
 * and getCode sends whatever value it holds when tapped. A success reply shows the server message
 * and closes the screen, while any other reply only shows the message.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.PersonDataBean;
import move.car.bean.SetPassBean;
import move.car.bean.SmsBean;
import move.car.databinding.ActivitySetPayPasswordBinding;
import move.car.utils.UserUtils;

import rx.Subscriber;

public class SetPayPasswordActivity extends BaseActivity<ActivitySetPayPasswordBinding> {

    /**
     * Starts the screen with no extras, because the user id is read from UserUtils rather than
     * from the intent.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Mobile number taken from the profile reply; it stays null until that request returns with
     * isSucess equal to "true".
     */
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("设置密码", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // Fires the profile request that fills phone; the reply arrives asynchronously, after this
        // method has gone on to set the listeners.
        initPhoneNumber();
        mDataBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty code, empty password, empty confirmation, then mismatch. For example, code
                // "1234", password "abc" and confirmation "abd" pass the first three checks, stop
                // at the mismatch toast, and send no request.
                String code = mDataBinding.editCode.getText().toString();
                String pass = mDataBinding.password.getPassword();
                String conPass = mDataBinding.configPassword.getPassword();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pass)) {
                    Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(conPass)) {
                    Toast.makeText(mContext, "请您确认密码", Toast.LENGTH_SHORT).show();
                } else if (!pass.equals(conPass)) {
                    Toast.makeText(mContext, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first password is sent, since at this point it equals the
                    // confirmation.
                    setPass(pass, code);
                }
            }
        });
    }

    /**
     * 获取手机号
     */
    private void initPhoneNumber() {
        final String userId = UserUtils.getUserId(mContext);
        // Uses a plain Subscriber instead of ProgressSubscriber, so this lookup shows no progress
        // UI, and a network failure only shows a retry toast.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updatePersonData(userId)
                , new Subscriber<PersonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PersonDataBean personDataBean) {
                        // Success is a string flag compared with "true"; any other value,
                        // including null, leaves phone unchanged.
                        if ("true".equals(personDataBean.getIsSucess())) {
                            phone = personDataBean.getData().getMobilePhone();
                        }
                    }
                });
    }

    /**
     * 设置支付密码
     */
    private void setPass(String pass, String code) {
        // Arguments go in the order user id, password, code, and the ProgressSubscriber wrapper
        // supplies only an onNext listener.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).setPayPassWord(UserUtils.getUserId(mContext), pass, code)
                , new ProgressSubscriber<SetPassBean>(mContext, new SubscriberOnNextListener<SetPassBean>() {
                    @Override
                    public void onNext(SetPassBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                            // Closing only on success keeps the form filled, so after a rejected
                            // code the user can request a new one and resubmit.
                            finish();
                        } else {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    /**
     * Sends the current value of phone as it stands; the reply's message is toasted whether or not
     * isSucess is "true".
     */
    public void getCode() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getSms(phone)
                , new ProgressSubscriber<SmsBean>(mContext, new SubscriberOnNextListener<SmsBean>() {
                    @Override
                    public void onNext(SmsBean result) {
                        Log.i("test", "支付密码"+result);
                        if ("true".equals(result.getIsSucess())) {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
