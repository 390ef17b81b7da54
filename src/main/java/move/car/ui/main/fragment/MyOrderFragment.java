/*
 * Shows the user's orders in every state, in a pull-to-refresh list fed page by page through the
 * LazyFragment hooks. loadListData asks for one page. Its reply appends to mList, which the base
 * also holds through setListData, and sets isEnd, which load-more passes back to the base. Opening
 * an order sets isDetailsOpen, and the next onResume turns that into a refresh, so changes made in
 * the details screen show up.
 */
package move.car.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import move.car.base.LazyFragment;
import move.car.bean.OrderListBean;
import move.car.databinding.FragmentMyOrderBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.adapter.OrderListAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * 我的订单fragment
 */
public class MyOrderFragment extends LazyFragment<FragmentMyOrderBinding> implements SpringView.OnFreshListener {

    /**
     * OrderState "0" asks for the orders in every state.
     */
    private static final String ALL_STATES = "0";

    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Becomes true after an empty page and is handed to the base's onLoadMore; onRefresh clears
     * it.
     */
    private boolean isEnd;
    /**
     * Set when an order is opened, so the list reloads when the details screen returns.
     */
    private boolean isDetailsOpen;
    /**
     * Shared by the adapter and, through setListData, by the base, so it is added to rather than
     * replaced.
     */
    private List<OrderListBean.DataBean> mList;
    private OrderListAdapter listAdapter;

    @Override
    protected void loadData() {
        // Loading happens here, not in initViews.
        initLoadData();
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        listAdapter = new OrderListAdapter(mList);
        mDataBinding.recyclerView.setAdapter(listAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                isDetailsOpen = true;
                // The list index comes from the layout position; the trailing 0 is passed on as
                // given.
                OrderDetailsActivity.actionStart(getActivity(), mList.get(vh.getLayoutPosition()).getId(), 0);
            }
        });
        setListData(mList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so a later resume from any other screen does not refresh again.
        if (isDetailsOpen) {
            isDetailsOpen = false;
            onRefresh();
        }
    }

    @Override
    protected void loadListData(int page) {
        // The page number is sent as a string, together with the stored user id and ALL_STATES.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateOrderList(UserUtils.getUserId(mContext), String.valueOf(page), ALL_STATES),
                new ProgressSubscriber<OrderListBean>(mContext, new SubscriberOnNextListener<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean result) {
                        // Stops the header or footer animation before anything else, so it also
                        // stops on failed replies.
                        mDataBinding.springView.onFinishFreshAndLoad();
                        if ("true".equals(result.getIsSucess())) {
                            // An empty page means every order is shown.
                            isEnd = result.getData().isEmpty();
                            mList.addAll(result.getData());
                            listAdapter.notifyDataSetChanged();
                        }
                        // Checked after every reply, failed ones included, so an empty list always
                        // shows the no-orders view.
                        mDataBinding.orderNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
    }

    @Override
    public void onRefresh() {
        // Reset so that a refresh after reaching the end can page again.
        isEnd = false;
        onRefresh(isEnd);
    }

    @Override
    public void onLoadmore() {
        onLoadMore(isEnd);
    }
}
