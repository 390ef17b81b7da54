/*
 * Lazily loaded tab that lists the coupons the user has already used. The LazyFragment base calls
 * loadData, which starts initLoadData, and loadListData then requests status "1" with price and
 * project "0". initViews must run first because it creates the list, the adapter and the refresh
 * listeners. Each successful response replaces the list, and a failure empties it and shows the
 * empty view.
 */
package move.car.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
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
import move.car.bean.CouponListBean;
import move.car.databinding.FragmentCouponUsedBinding;
import move.car.ui.main.adapter.CouponListAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * 优惠券已使用fragment
 */

public class CouponUsedFragment extends LazyFragment<FragmentCouponUsedBinding> implements SpringView.OnFreshListener {

  public static CouponUsedFragment newInstance() {
    CouponUsedFragment fragment = new CouponUsedFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Passed to the base refresh and load-more calls; this class never sets it.
   */
  private boolean isEnd;
  /**
   * Shared by reference with the adapter and the base class, so it is only cleared and refilled,
   * never replaced.
   */
  private List<CouponListBean.DataBean> mList;
  private CouponListAdapter listAdapter;
  private int mType;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void loadData() {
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
    // Mode 2 marks this as the used list for the shared coupon adapter.
    listAdapter = new CouponListAdapter(mList, 2);
    mDataBinding.recyclerView.setAdapter(listAdapter);
    setListData(mList);
  }

  @Override
  protected void loadListData(int page) {
    // The page number is not sent, so refresh and load-more both fetch the whole used list again.
    RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
            .updateCoupons(UserUtils.getUserId(mContext), "1", "0", "0")
        , new ProgressSubscriber<CouponListBean>(mContext, new SubscriberOnNextListener<CouponListBean>() {
          @Override
          public void onNext(CouponListBean result) {
            // Stops the spring view animation whatever the outcome.
            mDataBinding.springView.onFinishFreshAndLoad();
            if ("true".equals(result.getIsSucess())) {
              mDataBinding.springView.onFinishFreshAndLoad();
              mList.clear();
              mDataBinding.orderNoData.setVisibility(View.GONE);
              mList.addAll(result.getData());
              listAdapter.notifyDataSetChanged();
            } else {
              // Failure empties the list and shows the empty view.
              mList.clear();
              listAdapter.notifyDataSetChanged();
              mDataBinding.orderNoData.setVisibility(View.VISIBLE);
            }
          }
        })
    );
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupon_used;
  }

  @Override
  protected ViewGroup getRefreshView() {
    return mDataBinding.springView;
  }

  @Override
  public void onRefresh() {
    // Delegates to the base class, passing isEnd.
    onRefresh(isEnd);
  }

  @Override
  public void onLoadmore() {
    onLoadMore(isEnd);
  }
}
