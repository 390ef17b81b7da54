/*
 * Shows the wallet balance and links to recharge records, consumption records, payment password
 * setup and topping up. The balance and the payment password come from one profile request. That
 * request runs in initViews and again on every onRestart, so returning from the password or
 * recharge screens refreshes both values. Topping up depends on payPassword: when it is empty, a
 * dialog offers to open SetPayPasswordActivity instead of RechargeActivity.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.PersonDataBean;
import move.car.databinding.ActivityTheWalletBinding;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;

public class TheWalletActivity extends BaseActivity<ActivityTheWalletBinding> {

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, TheWalletActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Set only by a successful profile reply, so it is null until the first reply arrives; a tap
     * on chong before then is treated as having no password.
     */
    private String payPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("我的钱包", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back into view from another screen, for example
        // after setting a password, so the stored password and balance are fetched again.
        initData();
    }

    @Override
    protected void initViews() {
        initData();
        mDataBinding.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeRcordActivity.actionStart(TheWalletActivity.this);
            }
        });
        mDataBinding.consumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsumptionActivity.actionStart(TheWalletActivity.this);
            }
        });
        mDataBinding.password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetPayPasswordActivity.actionStart(TheWalletActivity.this);
            }
        });
        mDataBinding.chong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats both null and "" as no password set.
                if (TextUtils.isEmpty(payPassword)) {
                    DialogUtils.alertDialogNormal(mContext, "温馨提示", "您当前还没有设置支付密码，前往设置", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            SetPayPasswordActivity.actionStart(TheWalletActivity.this);
                        }
                    });


                } else {
                    RechargeActivity.actionStart(TheWalletActivity.this);
                }
            }
        });
    }

    /**
     * 获取余额和支付密码
     */
    private void initData() {
        // A reply whose isSucess is not "true" leaves the previously shown balance and stored
        // password in place.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updatePersonData(UserUtils.getUserId(mContext))
                , new ProgressSubscriber<PersonDataBean>(mContext, new SubscriberOnNextListener<PersonDataBean>() {
                    @Override
                    public void onNext(PersonDataBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            // The balance shown is the recharge total from the profile, converted
                            // to text for display.
                            mDataBinding.money.setText(String.valueOf(result.getData().getRechargeTotal()));
                            payPassword = result.getData().getPayPassword();
                        }

                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_wallet;
    }
}
