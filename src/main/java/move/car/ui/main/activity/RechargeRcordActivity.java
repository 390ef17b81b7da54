/*
 * Fetches the signed-in user's recharge records once, by the stored user id, and shows them in a
 * divided vertical list. The adapter holds the same list object that the reply fills, so adding to
 * mList and notifying is enough to show the rows.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.RechargeRcordBean;
import move.car.databinding.ActivityRechargeRcordBinding;
import move.car.ui.main.adapter.RechargeRecordAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * Lists the user's recharges.
 */
public class RechargeRcordActivity extends BaseActivity<ActivityRechargeRcordBinding> {
    /**
     * Shared with recordAdapter: replacing this list instead of adding to it would leave the
     * adapter showing the old one.
     */
    private List<RechargeRcordBean.DataBean> mList;
    private RechargeRecordAdapter recordAdapter;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, RechargeRcordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("充值记录", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        recordAdapter = new RechargeRecordAdapter(mList);
        mDataBinding.recyclerView.setAdapter(recordAdapter);
        // One request per screen open, with no paging or refresh. A failed reply leaves the list
        // empty and shows no message.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateRechargeRecordList(UserUtils.getUserId(mContext)),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<RechargeRcordBean>() {
                    @Override
                    public void onNext(RechargeRcordBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            mList.addAll(result.getData());
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_rcord;
    }
}
