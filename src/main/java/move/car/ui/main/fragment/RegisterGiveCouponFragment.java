/*
 * Loads the registration-gift coupons for one order and lets a tap return the chosen coupon to the
 * host activity, which then closes. The order id comes in through the arguments under "mid".
 * initViews reads it and loadData sends it, so initViews must run first. A pick returns a single
 * coupon, which is why the count is always "1".
 */
package move.car.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.RegisterGiveCouponAdapter;
import move.car.view.DividerGridItemDecoration;

/**
 * The registration-gift coupons usable on one order. A tapped coupon goes back to the calling
 * activity with VoucherFragment's keys.
 */
public class RegisterGiveCouponFragment extends LazyFragment<FragmentCouponUsedBinding> {
    private RegisterGiveCouponAdapter couponAdapter;
    private List<ChooseCoupon.DataBean> mList;
    private String mOrderId;

    /**
     * orderId is stored under "mid", the key initViews reads back.
     */
    public static RegisterGiveCouponFragment newInstance(String orderId) {
        RegisterGiveCouponFragment fragment = new RegisterGiveCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mid", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        // loadData sends this id; it stays null until this line runs.
        mOrderId = getArguments().getString("mid");
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        couponAdapter = new RegisterGiveCouponAdapter(mList);
        mDataBinding.recyclerView.setAdapter(couponAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Same shape as VoucherFragment: the id with a trailing comma, and the count as a String.
                Intent intent = new Intent();
                intent.putExtra("name", mList.get(vh.getLayoutPosition()).getId() + ",");
                // Each pick returns exactly one coupon.
                intent.putExtra("number", "1");
                // The result is set on the host activity, so the screen that opened it receives
                // the coupon when that activity closes.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_used;
    }

    @Override
    protected void loadData() {
        // "3" asks for the deduction coupons (VoucherFragment), "2" for the registration gifts.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).udpateChooseCoupon(mOrderId, "2"), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ChooseCoupon>() {
            @Override
            public void onNext(ChooseCoupon result) {
                if ("true".equals(result.getIsSucess())) {
                    mList.addAll(result.getData());
                    couponAdapter.notifyDataSetChanged();
                } else {
                    // A failed reply shows the no-data view instead of the list.
                    mDataBinding.orderNoData.setVisibility(View.VISIBLE);
                }
            }
        }));
    }
}
