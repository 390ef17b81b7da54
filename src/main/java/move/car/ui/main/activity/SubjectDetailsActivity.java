/*
 * Shows a product in two tabs, a service page and a comment page, and runs a chain of ordering
 * checks when the config button is tapped. The product arrives as a serializable intent extra
 * under "mData". It is passed to both fragments and, at the end of the chain, to the order
 * confirmation screen. Ordering passes three gates in order: login, a profile request that needs a
 * vehicle, and a check for an unpaid order. ConfirmOrderActivity opens only when all three pass.
 * The config button is hidden while the comment tab is selected.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.base.BaseActivity;
import move.car.base.LazyFragment;
import move.car.bean.IsHaveOrderBean;
import move.car.bean.ItemListBean;
import move.car.bean.PersonDataBean;
import move.car.databinding.ActivitySubjectDetailsBinding;
import move.car.ui.PersonalCenter.LoginActivity;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.main.adapter.SubjectPagerAdapter;
import move.car.ui.main.fragment.SubjectCommentFragment;
import move.car.ui.main.fragment.SubjectServiceFragment;
import move.car.util.ToastUtils;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;

import rx.Subscriber;

public class SubjectDetailsActivity extends BaseActivity<ActivitySubjectDetailsBinding> {

    /**
     * The bean travels through putExtra as a Serializable, and initViews reads it back with the
     * same "mData" key.
     */
    public static void actionStart(Activity activity, ItemListBean.DataBean.FeaturesBean mData) {
        Intent intent = new Intent(activity, SubjectDetailsActivity.class);
        intent.putExtra("mData", mData);
        activity.startActivity(intent);
    }
    /**
     * Index 0 holds the service fragment and index 1 the comment fragment; the tab listener relies
     * on this order to hide the config button.
     */
    private List<LazyFragment> fragments;
    private ItemListBean.DataBean.FeaturesBean mData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("产品详情", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        // Must run before the click listener and the fragment factories use mData.
        mData = (ItemListBean.DataBean.FeaturesBean) getIntent().getSerializableExtra("mData");

        mDataBinding.config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing user id counts as logged out; the first dialog button only
                // dismisses, the second also opens LoginActivity.
                if (TextUtils.isEmpty(UserUtils.getUserId(mContext))) {
                    DialogUtils.alertDialog(mContext, "提示", "您还没有登录，是否前往登录?", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(SubjectDetailsActivity.this, LoginActivity.class));
                        }
                    });
                } else{
                    getUser(mData);
                }
            }
        });
        fragments.add(SubjectServiceFragment.newInstance(mData));
        // The comment fragment gets only the product id, while the service fragment gets the whole
        // bean.
        fragments.add(SubjectCommentFragment.newInstance(mData.getId()));
        SubjectPagerAdapter adapter = new SubjectPagerAdapter(getSupportFragmentManager(), fragments);
        mDataBinding.viewPager.setAdapter(adapter);
        // Links the tabs to the pager pages so tab titles and selection follow the adapter.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // This listener calls setCurrentItem itself, passing false to switch pages without
        // animation. For example, selecting position 1 (comments) hides config, and selecting
        // position 0 shows it again.
        mDataBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (tab.getPosition() == 1) {
                    mDataBinding.config.setVisibility(View.GONE);
                } else {
                    mDataBinding.config.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUser(final ItemListBean.DataBean.FeaturesBean defaultsBean) {
        // Second gate: fetches the profile to see whether a vehicle is registered. It has no
        // progress UI, and a failure only shows a retry toast.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updatePersonData(UserUtils.getUserId(mContext))
                , new Subscriber<PersonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(PersonDataBean personDataBean) {
                        // The decision rests only on whether vehicle is null; the success flag is
                        // not read here.
                        if (personDataBean.getData().getVehicle() == null) {
                            DialogUtils.alertDialog(mContext, "温馨提示", "您还没有添加车辆，是否前往添加?", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirming opens AddCarActivity with the arguments as they
                                    // stand; the order chain does not continue from this branch.
                                    sweetAlertDialog.dismiss();
                                    //前往添加车辆
                                    AddCarActivity.actionStart(SubjectDetailsActivity.this, "",
                                            "1", null,0);

                                }
                            });
                        } else {
                            // A vehicle is present, so the chain moves to the unpaid-order gate
                            // and carries the same product.
                            isHave(defaultsBean);
                        }
                    }
                });
    }

    /**
     * 判断是否有未支付的订单
     */
    private void isHave(final ItemListBean.DataBean.FeaturesBean defaultsBean) {
        // Third gate: asks the server whether this user has an unpaid order.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .checkIsHaveOrder(UserUtils.getUserId(mContext))
                , new Subscriber<IsHaveOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(final IsHaveOrderBean result) {
                        // Here "true" means an unpaid order exists, and any other value lets
                        // ordering proceed. For example, isSucess "true" with data id 42 offers to
                        // open OrderDetailsActivity for order 42, while "false" opens
                        // ConfirmOrderActivity with the product.
                        if ("true".equals(result.getIsSucess())) {
                            DialogUtils.alertDialog(mContext, "温馨提示", "您当前存在未支付的订单，是否前往查看？", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // result is declared final so this dialog callback can read
                                    // the order id after onNext returns; the trailing 0 is passed
                                    // as is.
                                    OrderDetailsActivity.actionStart(SubjectDetailsActivity.this, result.getData().getId(),0);


                                }
                            });
                        } else {
                            ConfirmOrderActivity.actionStart(SubjectDetailsActivity.this, defaultsBean);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_details;
    }
}
