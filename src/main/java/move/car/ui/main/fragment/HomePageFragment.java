/*
 * Runs the home screen: once a network check passes it loads the banner, the scrolling notices and
 * four entry tiles, and asks for coarse location. A location fix or an area picked in
 * OpenAreaActivity (request 101) triggers initProject, which fills the groups list behind the
 * three meal tiles and the mListData list behind the RecyclerView adapter. Tapping a meal's text
 * view runs getUser and then confirmIfNoUnpaidOrder, a chain of server checks that ends in adding
 * a car, opening an unpaid order or confirming a new one. At setup it also checks once for an
 * unpaid order. Banner and notice scrolling follow onResume and onPause, and the location client
 * is released in onDestroy.
 */
package move.car.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseFragment;
import move.car.bean.BannerBean;
import move.car.bean.IsHaveOrderBean;
import move.car.bean.ItemListBean;
import move.car.bean.NoticeListBean;
import move.car.bean.PersonDataBean;
import move.car.bean.ShowItemBean;
import move.car.databinding.FragmentHomePageBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.activity.OrderDetailsActivity;
import move.car.ui.main.activity.AddCarActivity;
import move.car.ui.main.activity.BannerActivity;
import move.car.ui.main.activity.ConfirmOrderActivity;
import move.car.ui.main.activity.HeadLinesActivity;
import move.car.ui.main.activity.OpenAreaActivity;
import move.car.ui.main.activity.ShowItemActivity;
import move.car.ui.main.activity.SubjectDetailsActivity;
import move.car.ui.main.adapter.HomePageChildAdapter;
import move.car.util.NetUtil;
import move.car.utils.CustomLinearLayoutManager;
import move.car.utils.DialogUtils;
import move.car.utils.GlideImageLoader;
import move.car.utils.SharedPreferencesUtils;
import move.car.utils.UserUtils;

import rx.Subscriber;

/**
 * Typed on FragmentHomePageBinding, whose views are reached through the inherited mDataBinding;
 * mContext is also inherited from BaseFragment.
 */
public class HomePageFragment extends BaseFragment<FragmentHomePageBinding> {

    /**
     * Creates the fragment with an empty argument bundle; no argument is read back anywhere in
     * this class.
     */
    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adapter bound to mListData; initProject changes that list in place and then notifies this
     * adapter.
     */
    private HomePageChildAdapter homePageChildAdapter;
    /**
     * Banner image URLs and notice titles. Their sizes also decide whether onResume and onPause
     * start or stop scrolling, so both must stay empty until the first successful load.
     */
    private List<String> mBannerImages, mTitleList;
    private List<NoticeListBean.DataBean> mNotices;
    /**
     * Meal groups from the last successful initProject. Index 0, 1 and 2 back the three meal
     * tiles, and a tile whose index is past the end shows a toast instead.
     */
    private List<ItemListBean.DataBean.FeaturesBean> groups;
    /**
     * Items shown by the RecyclerView. After setup the same instance is held by the adapter, so it
     * is only cleared and refilled, never reassigned.
     */
    private List<ItemListBean.DataBean.FeaturesBean> mListData;
    /**
     * Area code returned by the area picker. Empty means no area was chosen, and initProject then
     * sends the coordinates instead.
     */
    private String adCode = "";
    /**
     * Street address built from the last location fix and passed to the area picker as its current
     * value.
     */
    private String address = "";
    /**
     * Position of the last successful fix; both stay 0.0 until one arrives.
     */
    private double mLongitude;
    private double mLatitude;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates inflation to BaseFragment unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    /**
     * Sets up the page. The network check starts the data loads, and the unpaid-order check runs
     * whatever the network state; then the banner, click handlers and RecyclerView are wired up.
     */
    @Override
    protected void initViews() {
        checkNet(0);
        //判断当前存不存在未支付订单
        getOrderStatu();
        mBannerImages = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mNotices = new ArrayList<>();
        groups = new ArrayList<>();
        mListData = new ArrayList<>();
        // Banner entries are image URLs, loaded through the Glide-based loader.
        mDataBinding.banner.setImageLoader(new GlideImageLoader());
        mDataBinding.banner.setBannerAnimation(Transformer.Default);
        mDataBinding.banner.isAutoPlay(true);
        // Each banner image stays 5000 ms before auto-play moves on.
        mDataBinding.banner.setDelayTime(5000);
        mDataBinding.banner.setBannerStyle(2);
        mDataBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mDataBinding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment, so request 101 comes back to onActivityResult below.
                Intent intent = new Intent(mContext, OpenAreaActivity.class);
                intent.putExtra("current", address);
                startActivityForResult(intent, 101);
            }
        });
        mListData = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        // Scrolling is turned off on this layout manager, so the list does not scroll on its own.
        layoutManager.setScrollEnabled(false);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        homePageChildAdapter = new HomePageChildAdapter(mListData, getActivity());
        mDataBinding.recyclerView.setAdapter(homePageChildAdapter);
        //recyclerView点击事件，项目详情
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                //项目详情
                SubjectDetailsActivity.actionStart(getActivity(), mListData.get(vh.getLayoutPosition()));
            }
        });
        //网络点击事件
        mDataBinding.noNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNet(1);
            }
        });
        // Each of the three meal tiles has a pair of views: the Ll view opens item details and the
        // Tv view starts the order chain in getUser. Tile A needs at least one group, B two and C
        // three. For example, with two groups a tap on C shows the under-development toast.
        mDataBinding.mealLlA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 1) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    SubjectDetailsActivity.actionStart(getActivity(), groups.get(0));
                }
            }
        });
        mDataBinding.mealTvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 1) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    getUser(groups.get(0));
                }
            }
        });
        mDataBinding.mealLlB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 2) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    SubjectDetailsActivity.actionStart(getActivity(), groups.get(1));
                }
            }
        });
        mDataBinding.mealTvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 2) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    getUser(groups.get(1));
                }
            }
        });
        mDataBinding.mealLlC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 3) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    SubjectDetailsActivity.actionStart(getActivity(), groups.get(2));
                }
            }
        });
        mDataBinding.mealTvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groups.size() < 3) {
                    Toast.makeText(mContext, "功能开发中...", Toast.LENGTH_SHORT).show();
                } else {
                    getUser(groups.get(2));
                }
            }
        });

    }

    //检查网络
    private void checkNet(int source) {
        // NETWORK_NONE from NetUtil means no connection. source 1 marks a retry from the no-network
        // view and is the only case that shows a toast. All loads and the location request run only
        // when connected.
        if (NetUtil.getNetWorkState(mContext) == NetUtil.NETWORK_NONE) {
            mDataBinding.noNet.setVisibility(View.VISIBLE);
            if (source == 1) {
                Toast.makeText(mContext, "当前网络无连接", Toast.LENGTH_SHORT).show();
            }
        } else {
            mDataBinding.noNet.setVisibility(View.GONE);
            updateBanner();
            updateNotice();
            showItem();
            // Location is requested only after the permission is granted. If it is denied no fix
            // arrives, so initProject runs only after an area is picked.
            AndPermission.with(this)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            initLocation();
                        }
                    }).start();
        }
    }

    /**
     * Fetches the four entry tiles. Errors and completion are ignored, which leaves the tiles as
     * laid out.
     */
    private void showItem() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateShowItem(), new Subscriber<ShowItemBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ShowItemBean result) {
                // Entries 0 to 3 fill the four tiles, so only a successful reply with at least four
                // items is read; any other leaves the tiles as laid out. Each image path is
                // appended to the fixed host.
                final List<ShowItemBean.DataBean> data = result.getData();
                if (!"true".equals(result.getIsSucess()) || data.size() < 4) {
                    return;
                }
                mDataBinding.firstTvEntrance.setText(data.get(0).getShowName());
                Glide.with(mContext)
                        .load("https://api.shop.example/" + data.get(0).getImagePath())
                        .error(R.mipmap.occupy)
                        .into(mDataBinding.firstImageEntrance);
                mDataBinding.secondTvEntrance.setText(data.get(1).getShowName());
                Glide.with(mContext)
                        .load("https://api.shop.example/" + data.get(1).getImagePath())
                        .error(R.mipmap.occupy)
                        .into(mDataBinding.secondImageEntrance);
                mDataBinding.thirdTvEntrance.setText(data.get(2).getShowName());
                Glide.with(mContext)
                        .load("https://api.shop.example/" + data.get(2).getImagePath())
                        .error(R.mipmap.occupy)
                        .into(mDataBinding.thirdImageEntrance);
                mDataBinding.fourTvEntrance.setText(data.get(3).getShowName());
                Glide.with(mContext)
                        .load("https://api.shop.example/" + data.get(3).getImagePath())
                        .error(R.mipmap.occupy)
                        .into(mDataBinding.fourImageEntrance);
                //点击事件
                mDataBinding.firstEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.get(0).getGoUrl())) {
                            ShowItemActivity.actionStart(getActivity(), data.get(0).getGoUrl(), data.get(0).getShowName());
                        }
                    }
                });
                mDataBinding.secondEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.get(1).getGoUrl())) {
                            ShowItemActivity.actionStart(getActivity(), data.get(1).getGoUrl(), data.get(1).getShowName());
                        }
                    }
                });
                mDataBinding.thirdEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.get(2).getGoUrl())) {
                            ShowItemActivity.actionStart(getActivity(), data.get(2).getGoUrl(), data.get(2).getShowName());
                        }
                    }
                });
                mDataBinding.fourEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.get(3).getGoUrl())) {
                            ShowItemActivity.actionStart(getActivity(), data.get(3).getGoUrl(), data.get(3).getShowName());
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches notices and starts the vertical text scroller. Network errors are ignored, and a
     * failed or empty reply shows nothing.
     */
    private void updateNotice() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateNoticeList(), new Subscriber<NoticeListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final NoticeListBean result) {
                if ("true".equals(result.getIsSucess()) && result.getData().size() > 0) {
                    mNotices = result.getData();
                    // Titles are appended in reply order, so scroller index i matches
                    // result.getData().get(i) in the click handler below.
                    for (int i = 0; i < result.getData().size(); i++) {
                        mTitleList.add(result.getData().get(i).getAnnouncementContent());
                    }
                    // The cast holds because mTitleList is created as an ArrayList in initViews.
                    mDataBinding.textView.setTextList((ArrayList<String>) mTitleList);
                    // 设置字体大小和颜色
                    mDataBinding.textView.setText(12, 5, Color.BLACK);
                    // 设置停留时长间隔
                    mDataBinding.textView.setTextStillTime(5000);
                    // 设置进入和退出的时间间隔
                    mDataBinding.textView.setAnimTime(300);
                    //开启自动滚动
                    mDataBinding.textView.startAutoScroll();
                    mDataBinding.textView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            // The clicked index reads the reply captured by this callback. A
                            // notice without a goUrl opens nothing.
                            NoticeListBean.DataBean dataBean = result.getData().get(i);
                            if (!TextUtils.isEmpty(dataBean.getGoUrl())) {
                                HeadLinesActivity.actionStart(getActivity(),dataBean.getGoUrl());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches banner items. On an error or a failed reply nothing is shown and mBannerImages stays
     * empty, so onResume and onPause leave the banner alone.
     */
    private void updateBanner() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateBanner(), new Subscriber<BannerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final BannerBean result) {
                // Image URLs go into mBannerImages in the same order as result.getData(), so the
                // banner position below indexes the matching item.
                if ("true".equals(result.getIsSucess())) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        mBannerImages.add("https://api.shop.example/" + result.getData().get(i).getImagePath());
                    }
                    mDataBinding.banner.setImages(mBannerImages);
                    mDataBinding.banner.start();
                    mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // For example, with three items, position 2 reads the third item's
                            // goUrl; if it is empty, nothing opens.
                            final String goUrl = result.getData().get(position).getGoUrl();
                            if (!TextUtils.isEmpty(goUrl)) {
                                BannerActivity.actionStart(getActivity(), goUrl);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Restarts notice scrolling and banner play only once they hold data, since their load
     * callbacks start them the first time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTitleList.size() > 0) {
            mDataBinding.textView.startAutoScroll();
        }
        if (mBannerImages.size() > 0) {
            mDataBinding.banner.start();
        }
    }

    /**
     * Stops both while the fragment is paused, with the same guards as onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTitleList.size() > 0) {
            mDataBinding.textView.stopAutoScroll();
        }
        if (mBannerImages.size() > 0) {
            mDataBinding.banner.stopAutoPlay();
        }
    }

    /**
     * These are created in initLocation and stay null until location permission is granted and the
     * network check passes. The client is released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Receives fixes from the client set up in initLocation. Every successful fix rewrites the
     * address line and reloads the project list, so repeated fixes repeat the request.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix (nonzero error code) carries no address or position and is skipped.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // The address is the province, district, street and street number joined with no
                // separators.
                address = aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                mDataBinding.address.setText(address);
                mLongitude = aMapLocation.getLongitude();
                mLatitude = aMapLocation.getLatitude();
                initProject();
            }
        }
    };

    /**
     * Sends the chosen area's code in place of the longitude once an area was chosen, else the last
     * stored coordinates as strings.
     */
    private void initProject() {
        // For example, with adCode empty and a fix at longitude 116.4 and latitude 39.9, the call
        // gets "116.4" and "39.9". After an area with code X is picked, it gets X and the latitude
        // string.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateHomePageChildList(TextUtils.isEmpty(adCode) ? String.valueOf(mLongitude) : adCode, String.valueOf(mLatitude)), new ProgressSubscriber<ItemListBean>(mContext,
                new SubscriberOnNextListener<ItemListBean>() {
                    @Override
                    public void onNext(ItemListBean result) {
                        // On success the meal tiles appear only when groups is nonempty, and the
                        // list is refilled in place so the adapter keeps drawing the same list.
                        if ("true".equals(result.getIsSucess())) {
                            groups = result.getData().getGroups();
                            if (groups.size() > 0) {
                                mDataBinding.mealLl.setVisibility(View.VISIBLE);
                                mDataBinding.mealTv.setVisibility(View.VISIBLE);
                            }
                            mDataBinding.project.setVisibility(View.VISIBLE);
                            mListData.clear();
                            mDataBinding.orderNoData.setVisibility(View.GONE);
                            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                            mListData.addAll(result.getData().getFeatures());
                            homePageChildAdapter.notifyDataSetChanged();
                        } else {
                            // On a failed reply the empty view is shown, while mListData and
                            // groups keep their previous contents.
                            mDataBinding.orderNoData.setVisibility(View.VISIBLE);
                            mDataBinding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                }));
    }


    /**
     * Configures and starts a location request; checkNet calls it from the permission callback.
     */
    private void initLocation() {
        // The client is built once; a later call (the no-network retry) starts the same client
        // again.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // The first start below uses only the sign-in purpose. The mode, address lookup and 20000
        // ms timeout set afterwards take effect with the second setLocationOption and
        // startLocation at the end.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (mLocationOption != null) {
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop before destroy, as the order screen does, so no fix reaches this fragment once it
        // is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 is handled; a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mDataBinding.address.setText(data.getStringExtra("address"));
                    // The address label always updates, but storing and reloading happen only when
                    // the area code changed. Since adCode starts empty, the first pick with a
                    // non-empty code reloads; picking the same area again only resets the label.
                    if (!adCode.equals(data.getStringExtra("areaCode"))) {
                        adCode = data.getStringExtra("areaCode");
                        SharedPreferencesUtils.setParam(mContext, "homeAddress", data.getStringExtra("address"));
                        SharedPreferencesUtils.setParam(mContext, "areaCode", adCode);
                        initProject();
                    }
                    break;
            }
        }
    }

    /**
     * Asks the server whether the user has an unpaid order. A "true" reply means one exists and
     * brings up a dialog, and errors are ignored.
     */
    private void getOrderStatu() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .checkIsHaveOrder(UserUtils.getUserId(mContext)), new Subscriber<IsHaveOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final IsHaveOrderBean result) {
                if ("true".equals(result.getIsSucess())) {
                    // The first listener only closes the dialog; the second closes it and opens
                    // the order by its id.
                    DialogUtils.alertDialog(mContext, "温馨提示", "您当前存在未支付的订单，是否前往查看？",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    //有未支付订单，跳入订单详情
                                    OrderDetailsActivity.actionStart(getActivity(), result.getData().getId(), 0);
                                }
                            });
                }
            }
        });
    }

    /**
     * First step of ordering from a meal tile: loads the user's profile and, when it has no
     * vehicle, offers the add-car screen instead of going on. A network error ends the chain with
     * a toast.
     */
    private void getUser(final ItemListBean.DataBean.FeaturesBean featuresBean) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updatePersonData(UserUtils.getUserId(mContext)), new Subscriber<PersonDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(PersonDataBean personDataBean) {
                // A null vehicle is what marks a user without a car; any other value moves on to
                // the order check.
                if (personDataBean.getData().getVehicle() == null) {
                    DialogUtils.alertDialog(mContext, "温馨提示", "您还没有添加车辆，是否前往添加?",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //取消不处理
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    //跳转添加车辆页
                                    sweetAlertDialog.dismiss();
                                    AddCarActivity.actionStart(getActivity(), "", "1", null, 0);
                                }
                            });
                } else {
                    //有车辆，看看能不能下单
                    confirmIfNoUnpaidOrder(featuresBean);
                }
            }
        });
    }

    /**
     * Second step of the chain: repeats the unpaid-order check. An unpaid order blocks the new one
     * and offers to open it; otherwise the tapped meal goes to the confirm-order screen. A network
     * error ends the chain with a toast.
     */
    private void confirmIfNoUnpaidOrder(final ItemListBean.DataBean.FeaturesBean featuresBean) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .checkIsHaveOrder(UserUtils.getUserId(mContext)), new Subscriber<IsHaveOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final IsHaveOrderBean result) {
                if ("true".equals(result.getIsSucess())) {
                    //有未支付订单，提示查看
                    DialogUtils.alertDialog(mContext, "温馨提示", "您当前存在未支付的订单，是否前往查看？",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    //有未支付订单，跳入订单详情
                                    OrderDetailsActivity.actionStart(getActivity(), result.getData().getId(), 0);
                                }
                            });
                } else {
                    //去下单
                    ConfirmOrderActivity.actionStart(getActivity(), featuresBean);
                }
            }
        });
    }
}
