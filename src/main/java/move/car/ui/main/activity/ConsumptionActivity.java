/*
 * Shows the user's consumption records in a RecyclerView inside a SpringView, with a header for
 * pulling to refresh and a footer for loading more. The base class drives paging: initViews hands
 * it the list and starts the first load. Each page the base asks for comes to loadListData, which
 * requests that page for the saved user id and appends the reply. Pull gestures go through
 * onRefresh and onLoadmore to the base, along with isEnd, the last-page flag set by the latest
 * reply.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.ConsumptionListBean;
import move.car.databinding.ActivityConsumptionBinding;
import move.car.ui.main.adapter.ConsumptionAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * Lists what the user paid for, a page at a time.
 */
public class ConsumptionActivity extends BaseActivity<ActivityConsumptionBinding> implements SpringView.OnFreshListener {
    private List<ConsumptionListBean.DataBean> mList;
    private ConsumptionAdapter consumptionAdapter;
    /**
     * True once a reply's judge is 0; the base is told its value on each pull.
     */
    private boolean isEnd;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ConsumptionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("消费记录", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        consumptionAdapter = new ConsumptionAdapter(mList);
        mDataBinding.recyclerView.setAdapter(consumptionAdapter);
        // Given to the base before initLoadData, so the first page lands in a list the base
        // already holds.
        setListData(mList);
        initLoadData();
    }

    @Override
    protected void loadListData(int page) {
        // The page goes as text, so page 2 becomes "2".
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateConsumtionList(UserUtils.getUserId(mContext), String.valueOf(page)),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ConsumptionListBean>() {
                    @Override
                    public void onNext(ConsumptionListBean result) {
                        // Called before the success check, so the pull animation stops even when
                        // the reply failed.
                        mDataBinding.springView.onFinishFreshAndLoad();
                        // judge 0: this was the last page.
                        isEnd = result.getJudge() == 0;
                        if ("true".equals(result.getIsSucess())) {
                            // Appended, not replaced; the shared list then redraws through the
                            // adapter.
                            mList.addAll(result.getData());
                            consumptionAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption;
    }

    @Override
    public void onRefresh() {
        // Bridges SpringView's callback to the base's onRefresh, passing the last-page flag.
        onRefresh(isEnd);
    }

    @Override
    public void onLoadmore() {
        onLoadMore(isEnd);
    }
}
