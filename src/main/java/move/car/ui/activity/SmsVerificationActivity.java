/*
 * Lets the user ask for an SMS code for a phone number and pass it on to a password change.
 * actionStart puts the number in the "phone" extra, which initViews reads. The get-code button
 * calls sms(), which asks the API to send a code; the countdown service starts only when the
 * reply's success flag is the string "true". The next button hands the typed code and number to
 * SetPwActivity and closes this screen, and onDestroy tells the countdown service the activity is
 * gone.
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
import move.car.bean.SmsBean;
import move.car.databinding.ActivitySmsVerificationBinding;
import move.car.service.RegisterCodeTimerService;

public class SmsVerificationActivity extends BaseActivity<ActivitySmsVerificationBinding> {
    private String phone;

    /**
     * Launch through this method or a matching "phone" extra, because initViews reads the number
     * from that key and sms() sends it on.
     */
    public static void actionStart(Activity context, String phone) {
        Intent intent = new Intent(context, SmsVerificationActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("修改密码", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phone");
        // The countdown length and view are static settings on the service, so they are set here,
        // before any click can start it; 1000 * 60 gives 60000.
        RegisterCodeTimerService.setCountDownTime(1000 * 60);
        RegisterCodeTimerService.setCountDownView(mDataBinding.getMsg, R.drawable.background_shape);
        mDataBinding.getMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms();
            }
        });
        mDataBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness after trimming is checked, so a blank or space-only entry stops
                // at the toast.
                String msgCode = mDataBinding.msgCode.getText().toString().trim();
                if (TextUtils.isEmpty(msgCode)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    //跳转到输入新密码的页面，验证码随新密码交服务器校验
                    SetPwActivity.actionStart(SmsVerificationActivity.this,phone,msgCode);
                    finish();

                }
            }
        });
    }

    private void sms() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .getSms(phone),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<SmsBean>() {
                    @Override
                    public void onNext(SmsBean result) {
                        // Comparing from the literal means a null flag counts as failure, not a
                        // crash; on failure nothing is shown and the countdown does not start.
                        if ("true".equals(result.getIsSucess())) {
                            RegisterCodeTimerService.startService(SmsVerificationActivity.this, R.drawable.background_shape);
                            Toast.makeText(mContext,"验证码获取成功",Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_verification;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RegisterCodeTimerService.onActivityFinish();
    }
}
