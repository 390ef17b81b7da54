/*
 * Shows the review already left for an order. On start it reads the order id from the launching
 * intent and requests that order's evaluation. On a successful reply it fills the quality, service
 * and speed star bars from the returned scores, which are parsed from strings. It also shows the
 * remark text and the time the review was made.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.AppraiseDetailsBean;
import move.car.databinding.ActivityAppraiseDetailsBinding;

public class AppraiseDetailsActivity extends BaseActivity<ActivityAppraiseDetailsBinding> {

private String mOrderId;

/**
 * The order id is passed under the "mOrderId" extra, which initViews reads back.
 */
public static void actionStart(Activity activity, String mOrderId) {
        Intent intent = new Intent(activity, AppraiseDetailsActivity.class);
        intent.putExtra("mOrderId", mOrderId);
        activity.startActivity(intent);
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("我的评价", DEFAULT_TITLE_TEXT_COLOR);
        }

@Override
protected void initViews() {
        mOrderId = getIntent().getStringExtra("mOrderId");

        // The request runs as soon as the views are set up. The views stay empty if the reply is
        // not a success.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateOrderEvaluation(mOrderId),
        new ProgressSubscriber<AppraiseDetailsBean> (mContext, new SubscriberOnNextListener<AppraiseDetailsBean>() {
@Override
public void onNext(AppraiseDetailsBean bean) {
        if ("true".equals(bean.getIsSucess())) {
        // Scores arrive as strings and are parsed to whole star counts before being shown without
        // animation.
        mDataBinding.rbQuality.setStar(Integer.parseInt(bean.getData().getWashCarQuality()), false);
        mDataBinding.rbService.setStar(Integer.parseInt(bean.getData().getWashCarService()), false);
        mDataBinding.rbSpeed.setStar(Integer.parseInt(bean.getData().getWashCarSpeed()), false);

        mDataBinding.content.setText(bean.getData().getRemark());
        mDataBinding.time.setText("评价时间："+bean.getData().getCreatedDate());
        }
        }
        }));
        }

@Override
protected int getLayoutId() {
        return R.layout.activity_appraise_details;
        }
        }
