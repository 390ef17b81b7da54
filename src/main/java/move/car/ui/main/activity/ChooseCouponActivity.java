/*
 * Hosts two coupon tabs in a pager for an order, opened for a result with the order id and price.
 * The first tab's fragment gets both the id and the price, and the second gets only the id. The
 * tab layout is tied to the pager, and tapping a tab moves the pager straight to that page.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.base.LazyFragment;
import move.car.databinding.ActivityChooseCouponBinding;
import move.car.ui.main.adapter.ChooseCouponPagerAdapter;
import move.car.ui.main.fragment.RegisterGiveCouponFragment;
import move.car.ui.main.fragment.VoucherFragment;

public class ChooseCouponActivity extends BaseActivity<ActivityChooseCouponBinding> {

private String mOrderId;
private String mOrderPrice;
private List<LazyFragment> mFragments;

/**
 * The order id and price travel as strings under "mOrderId" and "mOrderPrice", which initViews
 * reads back.
 */
public static void actionStart(Activity activity, String orderId, String orderPrice, int requestCode) {
        Intent intent = new Intent(activity, ChooseCouponActivity.class);
        intent.putExtra("mOrderId", orderId);
        intent.putExtra("mOrderPrice", orderPrice);
        activity.startActivityForResult(intent, requestCode);
        }


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("优惠券", DEFAULT_TITLE_TEXT_COLOR);
        }

@Override
protected void initViews() {
        mOrderId = getIntent().getStringExtra("mOrderId");
        mOrderPrice = getIntent().getStringExtra("mOrderPrice");
        mFragments = new ArrayList <> ();
        // The list order sets the tab order: voucher first, then the registration-gift coupon.
        mFragments.add(VoucherFragment.newInstance(mOrderId, mOrderPrice));
        mFragments.add(RegisterGiveCouponFragment.newInstance(mOrderId));
        ChooseCouponPagerAdapter adapter = new ChooseCouponPagerAdapter(getSupportFragmentManager(), mFragments);
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        mDataBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
@Override
public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index with no smooth-scroll animation.
        mDataBinding.viewPager.setCurrentItem(tab.getPosition(),false);
        }

@Override
public void onTabUnselected(TabLayout.Tab tab) {

        }

@Override
public void onTabReselected(TabLayout.Tab tab) {

        }
        });

        }
@Override
protected int getLayoutId() {
        return R.layout.activity_choose_coupon;
        }
        }
