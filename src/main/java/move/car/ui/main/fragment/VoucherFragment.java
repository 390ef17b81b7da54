/*
 * Lets the user pick coupons for one order and returns the choice to the host activity.
 * newInstance stores the order id and the order price as strings. initViews reads them, shows the
 * submit button, sets up the pull-to-refresh list over mList and wires the submit check.
 * loadListData fetches the coupons for the order and replaces the contents of mList, which the
 * adapter shares. On submit, the adapter's selected ids and their total price are checked against
 * the order price. A valid choice is sent back through setResult, and then the activity finishes.
 */
package move.car.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import move.car.bean.ChooseCoupon;
import move.car.databinding.FragmentCouponUsedBinding;
import move.car.ui.main.adapter.VoucherCouponAdapter;
import move.car.view.DividerGridItemDecoration;

public class VoucherFragment extends LazyFragment<FragmentCouponUsedBinding> implements SpringView.OnFreshListener {
    private VoucherCouponAdapter couponAdapter;
    private List<ChooseCoupon.DataBean> mList;

    private String mOrderId;

    /**
     * Kept as the string that was passed in. It is parsed with Double.parseDouble only when submit
     * is pressed, so a null or non-numeric value throws at that moment.
     */
    private String mOrderPrice;

    /**
     * Never reassigned in this class, so refresh and load-more always pass true to the base class.
     */
    private boolean isEnd = true;

    public static VoucherFragment newInstance(String orderId, String price) {
        VoucherFragment fragment = new VoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mid", orderId);
        bundle.putString("mOrderPrice", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mOrderId = getArguments().getString("mid");
        mOrderPrice = getArguments().getString("mOrderPrice");
        mDataBinding.submit.setVisibility(View.VISIBLE);
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        couponAdapter = new VoucherCouponAdapter(mList);
        mDataBinding.recyclerView.setAdapter(couponAdapter);
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = couponAdapter.getSelectedIds();
                double price = couponAdapter.getPrice();
                // The coupon total must stay strictly below the order price. With an order price
                // of "50", a total of 50.0 is refused just like 60.0, while 49.0 moves on to the
                // selection check.
                if (Double.parseDouble(mOrderPrice) <= price) {
                    Toast.makeText(mContext, "优惠券总金额不能大于订单金融", Toast.LENGTH_SHORT).show();
                } else if (list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        // Every id is followed by a comma, so ids "a" and "b" give "a,b," with a
                        // trailing comma, and the number extra is "2".
                        builder.append(list.get(i) + ",");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("name", builder.toString());
                    intent.putExtra("number", String.valueOf(list.size()));
                    // RESULT_OK with the name and number extras goes back to whatever started the
                    // host activity, which then closes.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Toast.makeText(mContext, "请选择优惠券", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_used;
    }

    @Override
    protected void loadData() {
        initLoadData();
    }

    @Override
    protected void loadListData(int page) {
        // The page argument is unused. Each call sends the order id and the fixed "3", so every
        // refresh or load-more makes the same request.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).udpateChooseCoupon(mOrderId, "3"), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ChooseCoupon>() {
            @Override
            public void onNext(ChooseCoupon result) {
                if ("true".equals(result.getIsSucess())) {
                    // Refresh and load are finished on success and on failure; the failure branch
                    // also empties the list and shows the no-data view.
                    mDataBinding.springView.onFinishFreshAndLoad();
                    // Clearing before addAll makes each response replace the list instead of
                    // adding to it, so repeated pulls do not duplicate coupons.
                    mList.clear();
                    mList.addAll(result.getData());
                    couponAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.springView.onFinishFreshAndLoad();
                    mList.clear();
                    couponAdapter.notifyDataSetChanged();
                    mDataBinding.orderNoData.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
    }

    @Override
    public void onRefresh() {
        // SpringView calls this on pull-down and onLoadmore on pull-up. Both forward isEnd, which
        // is always true here, to the base class.
        onRefresh(isEnd);
    }

    @Override
    public void onLoadmore() {
        onLoadMore(isEnd);
    }
}
