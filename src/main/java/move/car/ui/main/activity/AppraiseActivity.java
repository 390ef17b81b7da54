/*
 * Shows a screen for rating a finished order and submitting the review. initViews loads preset
 * review phrases from the server into a two-column grid and sets the three star bars to 5. Tapping
 * a phrase makes it the review text, while tapping the last grid item shows a text box for a typed
 * remark instead. The title bar's submit button checks that some text exists, raises zero ratings
 * to 1 and posts everything with the order id, closing the screen on success.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import move.car.bean.EvaluationListBean;
import move.car.databinding.ActivityAppraiseBinding;
import move.car.entity.orderEvaluation.OrderEvaluationRequest;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.EvaluationStringAdapter;

public class AppraiseActivity extends BaseActivity<ActivityAppraiseBinding> {

/**
 * Wraps mlist itself, so later additions to mlist only show after notifyDataSetChanged.
 */
private EvaluationStringAdapter evaluationStringAdapter;
private List<String> mlist;
private String mOrderId;
/**
 * Holds the review text to send: the tapped preset phrase, or the typed remark read at submit
 * time. Empty means nothing is chosen yet and blocks submitting.
 */
private String ownAppreise = "";
/**
 * True while the last grid item is selected, telling the submit handler to take the text from the
 * edit box rather than ownAppreise.
 */
private boolean isRemark = false;

/**
 * The order id travels under the "mOrderId" extra, which initViews reads back into mOrderId.
 */
public static void actionStart(Activity activity, String mOrderId) {
        Intent intent = new Intent(activity, AppraiseActivity.class);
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
        setTextTitleView("评价", DEFAULT_TITLE_TEXT_COLOR);
        getRightView().setText("提交");
        getRightView().setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        if (isRemark) {
        // Reads the box only on submit, so whatever was typed last is sent.
        ownAppreise = mDataBinding.evaluationEt.getText().toString();
        }
        if (TextUtils.isEmpty(ownAppreise)) {
        Toast.makeText(mContext, "请选择或输入评价内容", Toast.LENGTH_SHORT).show();
        } else {
        int speed = mDataBinding.rbSpeed.getStarCount();
        int service = mDataBinding.rbService.getStarCount();
        int quality = mDataBinding.rbQuality.getStarCount();
        // A star bar left at zero is sent as 1, so each score sent is at least 1; for example
        // speed 0, service 4, quality 5 goes out as "1", "4", "5".
        if (service == 0) {
        service = 1;
        }
        if (speed == 0) {
        speed = 1;
        }
        if (quality == 0) {
        quality = 1;
        }
        evaluation(ownAppreise, String.valueOf(speed), String.valueOf(service), String.valueOf(quality));
        }
        }
        });
        }

private void initEvaluation() {
        // Appends the server's preset phrases to the list the adapter already holds, then
        // refreshes the grid. Nothing changes when the reply is not a success.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateEvaluationList()
        , new ProgressSubscriber<EvaluationListBean> (mContext, new SubscriberOnNextListener<EvaluationListBean> () {
@Override
public void onNext(EvaluationListBean bean) {
        if ("true".equals(bean.getIsSucess())) {
        mlist.addAll(bean.getData());
        evaluationStringAdapter.notifyDataSetChanged();
        }
        }
        }));
        }

@Override
protected void initViews() {
        // The list must exist before the adapter is built, because the adapter keeps this same
        // instance.
        mlist = new ArrayList<>();
        mOrderId = getIntent().getStringExtra("mOrderId");
        // All three ratings start at the full 5 stars.
        mDataBinding.rbSpeed.setStar(5, false);
        mDataBinding.rbService.setStar(5, false);
        mDataBinding.rbQuality.setStar(5, false);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        evaluationStringAdapter = new EvaluationStringAdapter(mlist);
        mDataBinding.recyclerView.setAdapter(evaluationStringAdapter);
        initEvaluation();
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
@Override
public void onItemClick(RecyclerView.ViewHolder vh) {
        // The last position is the custom-remark slot. With four items, tapping position 3 shows
        // the box and clears the text, while tapping 1 hides it and takes mlist.get(1) as the
        // review.
        evaluationStringAdapter.select(vh.getLayoutPosition());
        if (vh.getLayoutPosition() == mlist.size() - 1) {
        mDataBinding.evaluationEt.setVisibility(View.VISIBLE);
        ownAppreise = "";
        isRemark = true;
        } else {
        isRemark = false;
        mDataBinding.evaluationEt.setVisibility(View.GONE);
        ownAppreise = mlist.get(vh.getLayoutPosition());
        }
        }
        });
        }

/**
 * Sends the order id with the three scores and the remark text.
 */
private void evaluation(String remark, String speed, String service, String quality) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateEvaluation(mOrderId,
        speed, service, quality, remark), new ProgressSubscriber<OrderEvaluationRequest>(mContext, new SubscriberOnNextListener<OrderEvaluationRequest> () {
@Override
public void onNext(OrderEvaluationRequest bean) {
        // Either way the server's message is shown, but only a success closes the screen.
        if ("true".equals(bean.getIsSucess())) {
        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        finish();
        } else {
        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        }
        }));
        }

@Override
protected int getLayoutId() {
        return R.layout.activity_appraise;
        }
        }
