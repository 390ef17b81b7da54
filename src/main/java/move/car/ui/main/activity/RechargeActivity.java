/*
 * Loads the recharge panels into a three-column grid and copies a tapped panel's price into the
 * amount field. On payment it creates a recharge order for the amount currently in the field. The
 * order number and id from that reply, the same amount and the chosen pay way then go to
 * PayActivity. A panel tap and manual editing feed the same path, because only the field's text is
 * sent.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.RechargeOrderBean;
import move.car.bean.RechargePanelBean;
import move.car.databinding.ActivityRechargeBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.activity.PayActivity;
import move.car.ui.main.adapter.RechargePanelAdapter;
import move.car.utils.UserUtils;

/**
 * Recharges the balance: a panel fills in its amount, the last panel leaves the amount to be typed.
 * The recharge order is created here and paid in PayActivity.
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {
    private List<RechargePanelBean.DataBean> mList;
    private RechargePanelAdapter panelAdapter;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("充值", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        panelAdapter = new RechargePanelAdapter(mList);
        mDataBinding.recyclerView.setAdapter(panelAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Example: with four panels, positions 0 to 2 put their price into the field, and
                // position 3 clears it so the user types an amount.
                int position = vh.getLayoutPosition();
                panelAdapter.select(position);
                mDataBinding.money.setText(position == mList.size() - 1 ? "" : String.valueOf(mList.get(position).getRechargePrice()));
            }
        });
        // PayActivity opens with the way chosen here; Alipay is its default too.
        mDataBinding.rechargeAliPay.setChecked(true);
        mDataBinding.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the reply callback gives PayActivity exactly the amount sent
                // to the server, even if the field changes while the request runs.
                final String money = mDataBinding.money.getText().toString().trim();
                RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).createRechargeOrder(UserUtils.getUserId(mContext), money),
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<RechargeOrderBean>() {
                            @Override
                            public void onNext(RechargeOrderBean result) {
                                if ("true".equals(result.getIsSucess())) {
                                    // A checked WeChat button maps to 2; anything else, including
                                    // the preset Alipay, maps to 1.
                                    PayActivity.actionStart(RechargeActivity.this, result.getData().getOrderNumber(), money, result.getData().getId(),
                                            mDataBinding.rechargeWxPay.isChecked() ? 2 : 1);
                                } else {
                                    // A refused order shows the server's message and stays on this
                                    // screen.
                                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
        // The panels arrive after the views are wired. Until then the grid is empty and no tap can
        // reach the listener above.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateRechargePanel(),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<RechargePanelBean>() {
                    @Override
                    public void onNext(RechargePanelBean result) {
                        // On a failed reply the grid stays empty, and only a typed amount can be
                        // paid.
                        if ("true".equals(result.getIsSucess())) {
                            mList.addAll(result.getData());
                            panelAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
