/*
 * Lets a signed-in user move their account to a new phone number in two steps: request an SMS code
 * for the typed number, then submit that code together with the number. Both buttons read the same
 * phone field, trimmed, and send no request while it is empty. Each request goes through
 * RetrofitManager.toSubscribe with a ProgressSubscriber, and its onNext callback decides whether
 * to start the countdown timer service or close the screen. The timer service is set up in
 * initViews, started only after a successful code response, and notified in onDestroy.
 */
package move.car.ui.Settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import move.car.bean.BaseBean;
import move.car.bean.SmsBean;
import move.car.databinding.ActivityReplacePhoneLayoutBinding;
import move.car.service.RegisterCodeTimerService;
import move.car.utils.UserUtils;

/**
 * Screen for entering a new phone number, requesting an SMS code for it and moving the account to it.
 */
public class ReplacePhoneActivity extends BaseActivity<ActivityReplacePhoneLayoutBinding> {
    /**
     * Starts this screen with no extras, so the new number comes only from what the user types.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ReplacePhoneActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("更换手机号", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // The 60000 ms duration (60 seconds) and the button used as the countdown view are set
        // here, before any click can start the service.
        RegisterCodeTimerService.setCountDownTime(60000);
        RegisterCodeTimerService.setCountDownView(mDataBinding.registerVerificationCode, R.drawable.background_shape);
        mDataBinding.registerVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field holding only spaces count as empty, so it shows the
                // prompt instead of requesting a code.
                String phone = mDataBinding.loginUsernameEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    sms(phone);
                }
            }
        });

        mDataBinding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked before the code, so when both are empty only the phone
                // prompt appears.
                String phone = mDataBinding.loginUsernameEt.getText().toString().trim();
                String code = mDataBinding.registerCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    replacePhone(code, phone);
                }
            }
        });
    }

    private void replacePhone(String code, String phone) {
        // Sends the stored user id, the new phone and the code; the API takes phone before code,
        // the reverse of this method's parameters.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .replacePhone(UserUtils.getUserId(mContext), phone, code),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        // The server's message is shown for success and failure alike.
                        Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        // Any isSucess value other than the string "true", including null, leaves
                        // the screen open so the user can retry.
                        if ("true".equals(result.getIsSucess())) {
                            finish();
                        }
                    }
                }));
    }

    private void sms(String phone) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .getSms(phone),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<SmsBean>() {
                    @Override
                    public void onNext(SmsBean smsBean) {
                        // Only the string "true" starts the countdown and shows the success toast;
                        // otherwise this callback does nothing visible.
                        if ("true".equals(smsBean.getIsSucess())) {
                            RegisterCodeTimerService.startService(ReplacePhoneActivity.this, R.drawable.background_shape);
                            Toast.makeText(mContext, "验证码获取成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_phone_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the setCountDownView call in initViews, this tells the timer service that
        // the screen has ended.
        RegisterCodeTimerService.onActivityFinish();
    }
}
