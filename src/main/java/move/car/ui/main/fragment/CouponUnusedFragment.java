/*
 * Lazily loaded tab of the user's unused coupons that also works as a coupon picker. newInstance
 * stores the order price and project id as arguments, and initViews reads them and sends them with
 * status "0". The result can therefore depend on the order. When the order price is not "0",
 * tapping a row hands the coupon back to the host activity as RESULT_OK and closes it; with "0"
 * the rows can only be viewed. Loading follows the LazyFragment flow, and each response replaces
 * the list.
 */
package move.car.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import move.car.databinding.FragmentCouponUnusedBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.CouponListAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * 优惠券未使用fragment
 */

public class CouponUnusedFragment extends LazyFragment<FragmentCouponUnusedBinding> implements SpringView.OnFreshListener {

  public static CouponUnusedFragment newInstance(String orderPrice, String projectId) {
    CouponUnusedFragment fragment = new CouponUnusedFragment();
    Bundle args = new Bundle();
    args.putString("mOrderPrice", orderPrice);
    args.putString("mProjectId", projectId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Given to the base class refresh and load-more calls; this class never sets it.
   */
  private boolean isEnd;
  private String mOrderPrice;
  /**
   * The "0" default is overwritten in initViews by the argument value, which is null if
   * newInstance was given null.
   */
  private String mProjectId = "0";

  private List<CouponListBean.DataBean> mList;
  private CouponListAdapter listAdapter;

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
    // The arguments are read here, not in onCreate; a fragment created without newInstance has no
    // Bundle, so getArguments returns null and this call throws.
    mOrderPrice = getArguments().getString("mOrderPrice");
    mProjectId = getArguments().getString("mProjectId");
    mDataBinding.springView.setHeader(new DefaultHeader(mContext));
    mDataBinding.springView.setFooter(new DefaultFooter(mContext));
    mDataBinding.springView.setListener(this);
    mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
    // Mode 1 marks this as the unused list for the shared coupon adapter.
    listAdapter = new CouponListAdapter(mList, 1);
    mDataBinding.recyclerView.setAdapter(listAdapter);
    setListData(mList);
    // A touch listener on the RecyclerView handles clicks, and the holder's layout position
    // indexes mList, which the adapter shows in the same order.
    mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder vh) {
        // Only the exact string "0" turns picking off; a null price also counts as not "0", so
        // tapping still returns a coupon.
        if (!"0".equals(mOrderPrice)) {
          Intent intent = new Intent();
          // The tapped coupon goes back under the keys id, money, type and name; whatever reads
          // the result must use the same keys.
          intent.putExtra("id", mList.get(vh.getLayoutPosition()).getId());
          intent.putExtra("money", mList.get(vh.getLayoutPosition()).getCouponPrce());
          intent.putExtra("type", mList.get(vh.getLayoutPosition()).getCouponType());
          intent.putExtra("name", mList.get(vh.getLayoutPosition()).getCouponName());
          // The result is set before finish so the activity delivers it to its caller as it
          // closes.
          getActivity().setResult(Activity.RESULT_OK, intent);
          getActivity().finish();
        }
      }
    });
  }

  @Override
  protected void loadListData(int page) {
    // The page number is ignored; status "0" is sent with the order price and project id, so
    // load-more fetches the same set again.
    RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
            .updateCoupons(UserUtils.getUserId(mContext), "0", mOrderPrice, mProjectId)
        , new ProgressSubscriber<CouponListBean>(mContext, new SubscriberOnNextListener<CouponListBean>() {
          @Override
          public void onNext(CouponListBean result) {
            // Stops the refresh animation before the result is checked, so it also stops on
            // failure.
            mDataBinding.springView.onFinishFreshAndLoad();
            if ("true".equals(result.getIsSucess())) {
              // The list is replaced on every response. A failure empties it and shows the empty
              // view.
              mList.clear();
              mDataBinding.orderNoData.setVisibility(View.GONE);
              mDataBinding.springView.onFinishFreshAndLoad();
              mList.addAll(result.getData());
              listAdapter.notifyDataSetChanged();
            } else {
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
    return R.layout.fragment_coupon_unused;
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
