/*
 * Lets the user place a car-wash order for one service item chosen on an earlier screen, from a
 * map where a fixed centre pin marks where the car is. A single location fix centres the map. Each
 * camera stop then feeds the centre coordinates into a reverse geocode for the address, a
 * service-area check, a fence-polygon fetch, a price quote and a fetch of bookable time slots.
 * Results from other screens fill in the car, address and technician. The submit button checks the
 * shared flags and fields these callbacks fill, then creates the order and hands off to the
 * payment screen. All network replies arrive asynchronously and write into the same fields, so the
 * value left is whichever reply landed last.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.BaseBean;
import move.car.bean.CommonBean;
import move.car.bean.CreateOrderBean;
import move.car.bean.ElectronicFenceBean;
import move.car.bean.ItemListBean;
import move.car.bean.OrderTimeBean;
import move.car.bean.PersonDataBean;
import move.car.bean.ServicePersonList;
import move.car.camera.sd_card_utils.StringUtils;
import move.car.databinding.ActivityConfirmOrderBinding;
import move.car.ui.PoiKeywordSearchActivity;
import move.car.util.AMapUtil;
import move.car.utils.UserUtils;
import move.car.view.AddressSelectPopWindow;

import rx.Subscriber;

/**
 * Acts as its own location source, location listener, camera listener, geocode listener and
 * info-window adapter, so the map SDK calls back into this one object for all of these.
 */
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding> implements LocationSource,
        AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter {

    /**
     * Launches the screen with the selected service item under the extra key "mData"; initViews
     * reads it back with getSerializableExtra, so the two must keep the same key.
     */
    public static void actionStart(Activity activity, ItemListBean.DataBean.FeaturesBean mData) {
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("mData", mData);
        activity.startActivity(intent);
    }

    private AMap mAmap;
    private GeocodeSearch geocoderSearch;      //选择地点根据坐标转换地址
    private GeocodeSearch geocoderSearchAddress;      //根据地址转换坐标
    private LatLonPoint latLonPoint;
    private Marker geoMarker;
    private MarkerOptions carMarker;
    private CameraPosition mCameraPosition;
    private ItemListBean.DataBean.FeaturesBean mData;
    private AddressSelectPopWindow mPopWindows;

    /**
     * Last known target coordinates, written by each successful location fix and by each camera
     * stop; every request and the submitted order read them. Before any of these they hold the
     * double default 0.0.
     */
    private double mLatitude;
    private double mLongitude;
    private String carMessage;
    private String mUserName, mUserPhone;
    private String mOrderAddres, mLicenseNum, mVehicleType;
    private String mRemark, mBespokeTime;

    GeoFenceClient mGeoFenceClient = new GeoFenceClient(mContext);
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener = null;
    private Marker screenMarker = null;
    private View infoWindow;
    private TextView infoWindowTv;


    /**
     * Starts empty so that the first fix reporting a non-empty adcode counts as a change in
     * onLocationChanged and triggers a price request.
     */
    private String mAdCode = "";
    private String orderTotal, orderItems;          //金额，项目
    /**
     * Order kind sent to the server: "0" for an immediate order, "1" for an appointment, switched
     * by the radio group.
     */
    private String mOrderType = "0";
    private String city = "";
    /**
     * Set by displayThumbtack from the service-area check; it blocks submission and picks the
     * pin's info-window text.
     */
    private boolean isHaveService = true;
    /**
     * True only after the last price reply carried a total above zero; any failed or non-positive
     * reply clears it, and submission waits for it.
     */
    private boolean isOrderPriceReady = false;
    /**
     * Makes the camera move, address fill and service-car fetch in onLocationChanged run for the
     * first successful fix only.
     */
    private boolean isFirstLoc = true;
    /**
     * Technician id from the selection screen; it stays empty, and is sent empty, until a
     * technician is picked.
     */
    private String staffId = "";
    /**
     * Service-car positions gathered by addServiceCar and drawn as markers.
     */
    private List<LatLng> carsLatLng = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the map view keeps its own state across recreation; it pairs
        // with the onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mDataBinding.mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("下单", DEFAULT_TITLE_TEXT_COLOR);

    }

    @Override
    protected void initViews() {
        // Service item passed by actionStart; its id becomes orderItems, which the price request
        // and the order both send.
        mData = (ItemListBean.DataBean.FeaturesBean) getIntent().getSerializableExtra("mData");
        if (null != mData) {
            orderItems = mData.getId();
        }

        // The map must exist before addMark adds markers to it, so initLocation runs first.
        initLocation();     //初始化地图
        addMark();          //添加车图标
        initPersonData();   //默认数据

        // Appointment mode reveals the time picker row; immediate mode hides it again.
        mDataBinding.radioGroupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_now:
                        mOrderType = "0";
                        mDataBinding.time.setVisibility(View.GONE);
                        break;
                    case R.id.radio_appointment:
                        mOrderType = "1";
                        mDataBinding.time.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        mDataBinding.carMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 292 routes the chosen car back to onActivityResult.
                CarActivity.actionStart(ConfirmOrderActivity.this, "2", 292);
            }
        });

        mDataBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time popup only exists after updateTImeData has received slot data, so until
                // then a tap does nothing; the background is dimmed to 0.7 and restored in the
                // popup's dismiss listener.
                if (null != mPopWindows) {
                    backgroundAlpha(0.7f);
                    mPopWindows.showPopupWindow(mDataBinding.getRoot());
                }
            }
        });

        mDataBinding.serviceUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current map target as strings so the technician list can be located;
                // the pick returns under request code 295.
                ServiceUserActivity.actionStart(ConfirmOrderActivity.this, String.valueOf(mLongitude),
                        String.valueOf(mLatitude), 295);
            }
        });

        mDataBinding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens keyword search seeded with the located city and current address; the
                // chosen text returns under request code 293.
                PoiKeywordSearchActivity.actionStart(ConfirmOrderActivity.this, city, mOrderAddres, 293);
            }
        });

        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and only the first failing one shows its toast:
                // service area, appointment time (appointment mode only), address, plate number,
                // then price readiness.
                mRemark = mDataBinding.remark.getText().toString();
                if (!isHaveService) {
                    Toast.makeText(mContext, "抱歉，当前地区暂未开通服务", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(mOrderType) && TextUtils.isEmpty(mBespokeTime)) {
                    Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mOrderAddres)) {
                    Toast.makeText(mContext, "定位失败,请打开网络或者定位权限", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mLicenseNum)) {
                    Toast.makeText(mContext, "车牌号为空，前选择车辆", Toast.LENGTH_SHORT).show();
                } else if (!isOrderPriceReady) {
                    Toast.makeText(mContext, "网络不稳定，请稍后重试！", Toast.LENGTH_SHORT).show();
                } else {
                    // Creates the order with the current target coordinates, address, plate, order
                    // type, appointment time, item id, quoted total, user id, remark, adcode and
                    // technician id; the progress subscriber runs onNext only for a delivered
                    // reply.
                    RetrofitManager.toSubscribe(ApiClient
                            .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                            .createOrder(String.valueOf(mLongitude), String.valueOf(mLatitude), mOrderAddres, mLicenseNum
                                    , mOrderType, mBespokeTime, orderItems, orderTotal, UserUtils.getUserId(mContext)
                                    , mRemark, mAdCode, staffId), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CreateOrderBean>() {
                        @Override
                        public void onNext(CreateOrderBean result) {
                            // On success the new order's id and number, the quoted total and the
                            // item id go to the payment screen and this screen closes; otherwise
                            // the server's message is shown and the form stays as it was.
                            if ("true".equals(result.getIsSucess())) {
                                Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                                OrderPayActivity.actionStart(ConfirmOrderActivity.this, result.getData().getId(),
                                        result.getData().getOrderNumber(), orderTotal, mData.getId());
                                finish();
                            } else {
                                Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }

            }
        });

    }

    /**
     * Adds a marker at whatever mLatitude and mLongitude hold at call time; from initViews this
     * runs before any fix, so both are still 0.0. The marker turns 180 degrees from its current
     * angle over one second at a constant rate.
     */
    private void addMark() {
        LatLng latlng = new LatLng(mLatitude, mLongitude);
        Marker marker = mAmap.addMarker(new MarkerOptions().
                position(latlng).title("下单为您的爱车洗洗吧").snippet("DefaultMarker"));

        Animation animation = new RotateAnimation(marker.getRotateAngle(), marker.getRotateAngle() + 180, 0, 0, 0);
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animation);
        marker.startAnimation();
        // Registers the drag listener defined at the end of the class.
        mAmap.setOnMarkerDragListener(markerDragListener);// 设置marker拖动的监听
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Takes the map from the view only once, so repeat calls reuse the same map object.
        if (mAmap == null) {
            mAmap = mDataBinding.mapView.getMap();
        }

        // Makes this activity the location source, so the map calls activate, which starts the
        // location client.
        mAmap.setLocationSource(this);//设置了定位的监听
        // 是否可触发定位并显示定位层
        mAmap.setMyLocationEnabled(true);
        // 是否显示定位按钮
        mAmap.getUiSettings().setMyLocationButtonEnabled(true);
        // Zoom buttons and rotation gestures are turned off, so the map stays north-up.
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);

        //设置定位蓝点的样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.strokeColor(Color.WHITE);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(11, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mAmap.setMyLocationStyle(myLocationStyle);

        // The centre pin needs the map's projection, so it is placed only after the map has
        // loaded, and the zoom is then set to level 14.
        mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
                mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));
            }
        });

        // Like addMark, this marker is placed at the coordinates held at call time, which here are
        // still 0.0.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(mLatitude, mLongitude));
        markerOptions.visible(true);
        mAmap.addMarker(markerOptions);
        // Registers onCameraChange and onCameraChangeFinish, which drive the pin animation and all
        // per-position requests.
        mAmap.setOnCameraChangeListener(this);

        //设置逆地理编码
        geocoderSearch = new GeocodeSearch(this);
        // Reverse-geocode replies for map positions come back to this activity's
        // onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);

        geoMarker = mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.defaultMarker(240.0f)));
        // A second geocoder turns typed addresses into coordinates; it gets its own listener in
        // the 293 branch of onActivityResult, separate from the map's reverse geocoder.
        geocoderSearchAddress = new GeocodeSearch(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当Activity执行onDestroy时执行MapView.onDestroy()，实现地图生命周期管理。
        mDataBinding.mapView.onDestroy();  //销毁地图
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
    }

    @Override
    protected void onResume() {
        super.onResume();
        //当Activity执行onResume时执行MapView.onResume (),实现地图生命周期管理。
        mDataBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当Activity执行onPause时执行MapView.onPause(),实现地图生命周期管理。
        mDataBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //当Activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (outState),实现地图生命周期管理。
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are handled; a cancelled screen leaves every field unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Fills the contact line from the returned name and phone.
                case 291:
                    if (null != data) {
                        mUserName = data.getStringExtra("name");
                        mUserPhone = data.getStringExtra("phone");
                        mDataBinding.contacts.setText("联系方式：" + mUserName + "　" + mUserPhone);
                    }
                    break;
                // Stores the car description and plate from the car screen, request code 292.
                case 292:
                    if (null != data) {
                        carMessage = data.getStringExtra("carMessage");
                        mLicenseNum = data.getStringExtra("carNum");

                        // A new quote is requested only when the vehicle type actually changes,
                        // because the price depends on it; TextUtils.equals treats two nulls as
                        // equal, so a null type before and after does not refetch.
                        if (!TextUtils.equals(mVehicleType, data.getStringExtra("VehicleType"))) {
                            mVehicleType = data.getStringExtra("VehicleType");
                            getOrderPrice();
                        }
                        mDataBinding.carMessage.setText("车辆信息：" + carMessage);
                    }
                    break;
                // Search result, request code 293: the chosen text becomes the order address at
                // once, then is geocoded to coordinates to move the map.
                case 293:
                    String poiItemsString = data.getStringExtra("poiItemsString");
                    mOrderAddres = poiItemsString;
                    mDataBinding.address.setText(poiItemsString);
                    GeocodeQuery query = new GeocodeQuery(poiItemsString, null);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                    // The query carries no city, so the geocoder resolves the address text on its
                    // own.
                    geocoderSearchAddress.getFromLocationNameAsyn(query);
                    geocoderSearchAddress.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult geocodeResult, int rCode) {

                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult result, int rCode) {

                            // Only a result code of 1000 with at least one address is used, and
                            // only the first address is taken.
                            if (rCode == 1000) {
                                if (result != null && result.getGeocodeAddressList() != null
                                        && result.getGeocodeAddressList().size() > 0) {
                                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                                    // Moving the camera to zoom 17 ends in onCameraChangeFinish,
                                    // which runs the reverse geocode again and overwrites the
                                    // address just set from the search text.
                                    mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 17));

                                    // The centre pin exists only once the map has loaded.
                                    if (null != screenMarker) {
                                        screenMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
                                        // The old centre pin is removed and a new one is made at
                                        // the screen centre, which also restarts its jump
                                        // animation.
                                        screenMarker.destroy();
                                        addMarkerInScreenCenter();
                                    } else {
                                        addMarkerInScreenCenter();
                                    }
                                }
                            }
                        }
                    });
                    break;
                // Technician pick, request code 295: the id goes into the order and the name is
                // shown.
                case 295:
                    staffId = data.getStringExtra("staffId");
                    String username = data.getStringExtra("userName");
                    mDataBinding.serviceUser.setText("洗车技师：" + username);
                    break;
            }
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with error code 0 are used; any other fix leaves every field unchanged.
        if (amapLocation.getErrorCode() == 0) {
            amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
            amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
            mLatitude = amapLocation.getLatitude();
            mLongitude = amapLocation.getLongitude();
            // Requests a new price only when the administrative area code changes from the one
            // last stored.
            if (!mAdCode.equals(amapLocation.getAdCode())) {
                mAdCode = amapLocation.getAdCode();
                getOrderPrice();
            }

            // Bookable time slots are fetched again for every successful fix.
            updateTImeData();
            // The first fix passes the location to the map's listener to draw the location dot,
            // moves the camera there, builds the address from province, district, street and
            // street number, and fetches nearby service cars. Moving the camera also ends in
            // onCameraChangeFinish.
            if (isFirstLoc) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                //将地图移动到定位点
                mAmap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                StringBuffer addressBuffer = new StringBuffer();
                city = amapLocation.getCity();
                addressBuffer.append(amapLocation.getProvince()
                        + amapLocation.getDistrict()
                        + amapLocation.getStreet()
                        + amapLocation.getStreetNum());
                mOrderAddres = String.valueOf(addressBuffer);
                mDataBinding.address.setText("车辆位置:" + addressBuffer.toString());
                // Called only from this first-fix branch, so the service cars load once.
                addServiceCar(String.valueOf(mLongitude), String.valueOf(mLatitude));
                isFirstLoc = false;
            }

        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the map's listener, which onLocationChanged uses to feed the location dot.
        mListener = listener;
        // The client is created and started only on the first activation; later activations reuse
        // it.
        if (mLocationClient == null) {
            // 初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            // 设置定位回调监听
            mLocationClient.setLocationListener(this);

            // 设置定位参数
            mLocationOption = new AMapLocationClientOption();

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            mLocationOption.setWifiActiveScan(true);

            // Single-shot mode delivers one fix, which is why the isFirstLoc branch runs at most
            // once per client.
            mLocationOption.setOnceLocation(true);

            // Mock locations are accepted as fixes.
            mLocationOption.setMockEnable(true);

            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Drops the map's listener; the location client itself keeps running here until onDestroy.
        mListener = null;
    }

    /**
     * Fetches bookable time slots for the current target and builds a new picker popup from them
     * each time data arrives, replacing any earlier popup. Network errors are ignored, so the
     * previous popup, if any, stays in use.
     */
    private void updateTImeData() {
        RetrofitManager.toSubscribe(ApiClient
                        .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateTime(String.valueOf(mLongitude), String.valueOf(mLatitude)),
                new Subscriber<OrderTimeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderTimeBean result) {
                        // A successful reply with no data means the area has no appointment times;
                        // an unsuccessful reply changes nothing.
                        if ("true".equals(result.getIsSucess())) {
                            if (null != result.getData()) {
                                mPopWindows = new AddressSelectPopWindow(ConfirmOrderActivity.this,
                                        result.getData());
                                mPopWindows.setWheelChangeListener(new AddressSelectPopWindow.WheelChangeListener() {
                                    @Override
                                    public void onWheelSelected(String year, String day,
                                                                String hours, String minutes) {
                                        // Builds the time sent to the server as year, then day, a
                                        // space, hours, a colon and minutes; day, hours and
                                        // minutes are added only when they contain Chinese
                                        // characters, and then in the form
                                        // StringUtils.filterChinese returns.
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(year);

                                        if (StringUtils.isContainChinese(day)) {
                                            builder.append(StringUtils.filterChinese(day));
                                        }
                                        builder.append(" ");
                                        if (StringUtils.isContainChinese(hours)) {
                                            builder.append(StringUtils.filterChinese(hours));
                                        }
                                        builder.append(":");
                                        if (StringUtils.isContainChinese(minutes)) {
                                            builder.append(StringUtils.filterChinese(minutes));
                                        }
                                        mBespokeTime = builder.toString();
                                        // The visible label uses the raw wheel texts for day,
                                        // hours and minutes, not the string sent to the server.
                                        mDataBinding.time.setText("预约时间：" + day + ":" + hours + ":" + minutes);
                                    }
                                });
                                // Restores full background brightness after the 0.7 dimming
                                // applied when the popup opened.
                                mPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        mPopWindows.dismiss();
                                        backgroundAlpha(1f);
                                    }
                                });
                            } else {
                                Toast.makeText(mContext, "当前区域暂无预约时间", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Fetches the service-area fences around the given point and draws each as a polygon; polygons
     * from earlier calls are not removed here, so repeated camera stops add more. Network errors
     * are ignored.
     */
    private void addAreaFence(String lon, String lat) {
        mGeoFenceClient.setActivateAction(7);
        RetrofitManager.toSubscribe(ApiClient
                        .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateElectton(lon, lat),
                new Subscriber<ElectronicFenceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ElectronicFenceBean result) {
                        // Each data entry is one ring of points; latitude and longitude arrive as
                        // strings and are parsed to doubles.
                        if ("true".equals(result.getIsSucess())) {
                            if (result.getData().size() > 0) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    //在地图上画出多边形的服务区域
                                    PolygonOptions polygonOptions = new PolygonOptions();
                                    // Empty rings are skipped, so only rings with points become
                                    // polygons.
                                    if (result.getData().get(i).size() > 0) {
                                        for (int j = 0; j < result.getData().get(i).size(); j++) {
                                            polygonOptions.add(new LatLng(Double.parseDouble(result.getData().get(i).get(j).getLatitude()),
                                                    Double.parseDouble(result.getData().get(i).get(j).getLongitude())));
                                        }
                                        // Outline 8 pixels wide in translucent blue (alpha 120 of
                                        // 255); fill alpha 0 makes the inside fully transparent.
                                        polygonOptions.strokeWidth(8)
                                                .strokeColor(Color.argb(120, 65, 105, 225))
                                                .fillColor(Color.argb(0, 255, 255, 255));
                                        mAmap.addPolygon(polygonOptions);

                                    }
                                }
                            }
                        }
                    }
                });
    }

    //在屏幕中心添加一个 Marker
    private void addMarkerInScreenCenter() {
        // Converts the camera target to screen pixels so the pin can be pinned to that pixel spot
        // instead of a map coordinate.
        LatLng latLng = mAmap.getCameraPosition().target;
        Point screenPosition = mAmap.getProjection().toScreenLocation(latLng);
        screenMarker = mAmap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin)));
        //设置 Marker 在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        // Routes the pin's info window through getInfoWindow.
        mAmap.setInfoWindowAdapter(this);//添加信息窗的适配器。
        startJumpAnimation();
    }

    // 方法必须重写
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a fresh view on each call; the text depends on isHaveService at the moment the
        // window is shown.
        infoWindow = getLayoutInflater().inflate(
                R.layout.marker_info_window_layout, null);
        infoWindowTv = infoWindow
                .findViewById(R.id.info_window_tv);
        infoWindowTv.setText("下单为您的爱车洗洗吧...");
        if (isHaveService) {
            infoWindowTv.setText("下单为您的爱车洗洗吧...");
        } else {
            infoWindowTv.setText("当前区域暂未开通服务...");
        }
        return infoWindow;
    }

    // 方法必须重写
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Hides the pin's bubble while the map moves; displayThumbtack shows it again after the
        // service check for the new position.
        if (null != screenMarker) {
            screenMarker.hideInfoWindow();
        }
    }

    /**
     * Runs once the camera settles: the map target becomes the order position, and the reverse
     * geocode, fence drawing, service check, price quote and time-slot fetch are all sent for it.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        mCameraPosition = cameraPosition;
        mLatitude = mCameraPosition.target.latitude;
        mLongitude = mCameraPosition.target.longitude;
        // The address reply from this query sends the fence and price requests again, so each
        // camera stop issues both of them twice.
        setCameraPosition(mLatitude, mLongitude);
        addAreaFence(String.valueOf(mLongitude), String.valueOf(mLatitude));
        displayThumbtack(mLatitude, mLongitude);
        getOrderPrice();
        updateTImeData();


    }

    /**
     * Asks for the address within 50 metres of the point using the SDK's own coordinate system;
     * the reply arrives in onRegeocodeSearched.
     */
    private void setCameraPosition(double latitude,
                                   double longitude) {
        latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50f,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);//坐标---地理位置
    }

    /**
     * 逆地理编码，即坐标转地址
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a result code of 1000 with a non-null formatted address updates the address.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress(); // 地址详情

                String provinceName = result.getRegeocodeAddress().getProvince();//获取省份
                String cityName = result.getRegeocodeAddress().getCity();

                // The cut length is the province name's length plus the city name's. substring
                // throws StringIndexOutOfBoundsException if the formatted address is shorter than
                // that sum.
                int cityLength = provinceName.length() + cityName.length();
                // Cuts the province and city prefix from the formatted address: with a 3-character
                // province, a 3-character city and a 12-character address, characters 6 to 11
                // remain and become the order address.
                String cityMessage = addressName.substring(cityLength, addressName.length());
                mOrderAddres = cityMessage;
                mDataBinding.address.setText("车辆位置：" + cityMessage);
                addAreaFence(String.valueOf(mLongitude), String.valueOf(mLatitude));
                getOrderPrice();
            }
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /*
   屏幕中心marker 跳动
    */
    private void startJumpAnimation() {
        // Does nothing until the centre pin exists, which is only after the map has loaded.
        if (null != screenMarker) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = mAmap.getProjection().toScreenLocation(latLng);
            // The jump target lies 125 dp above the pin on screen, converted back to a map
            // coordinate for the translate animation.
            point.y -= dip2px(this, 125);
            LatLng target = mAmap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The interpolator goes up and comes back down, so the pin hops and lands where it
            // started: at 0 it gives 0, at 0.25 it gives 0.375, at 0.5 it reaches 0.5, half the
            // 125 dp offset, and by 1 it returns to 0.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        // Falling half: at 0.75 this gives 0.5 - sqrt(0.25 * 0.75), about 0.067,
                        // and at 1 it gives 0.
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        }
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds dp to the nearest pixel: 125 dp at density 1.5 gives 187.5 + 0.5, which truncates
        // to 188.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Checks whether the given position is in a served area; any unsuccessful reply counts as no
     * service. Network errors leave isHaveService as it was and show no bubble.
     */
    private void displayThumbtack(double lat, double lon) {
        RetrofitManager.toSubscribe(ApiClient
                        .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .checkLating(String.valueOf(lon), String.valueOf(lat)),
                new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            isHaveService = true;
                        } else {
                            isHaveService = false;
                        }
                        // After each reply the pin hops again and its bubble reappears with the
                        // text for the new service state.
                        startJumpAnimation();
                        if (null != screenMarker) {
                            screenMarker.showInfoWindow();
                        }
                    }
                });
    }

    /**
     * Fetches nearby service technicians and drops a car marker for each one that has coordinates.
     * Network errors are ignored.
     */
    private void addServiceCar(String longitude, String latitude) {
        RetrofitManager.toSubscribe(ApiClient
                        .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateServiceList(longitude, latitude),
                new Subscriber<ServicePersonList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ServicePersonList result) {
                        if ("true".equals(result.getIsSucess())) {
                            List<ServicePersonList.DataBean> data = result.getData();
                            for (int i = 0; i < data.size(); i++) {
                                // Entries without a latitude are removed, and the index steps back
                                // so the next entry, now at the same index, is not skipped: with
                                // [missing, B], removing at 0 leaves B at 0, which the loop checks
                                // next.
                                if (null == data.get(i).getLatitude()) {
                                    data.remove(i--);
                                } else {
                                    carsLatLng.add(new LatLng(Double.parseDouble(data.get(i).getLatitude()),
                                            Double.parseDouble(data.get(i).getLongitude())));
                                }
                            }

                            // Draws every point collected in carsLatLng, which is appended to and
                            // not cleared here.
                            for (int i = 0; i < carsLatLng.size(); i++) {
                                carMarker = new MarkerOptions();
                                double longitude = carsLatLng.get(i).longitude;
                                double latitude = carsLatLng.get(i).latitude;
                                carMarker.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory
                                        .fromResource(R.mipmap.sevicer_car));
                                mAmap.addMarker(carMarker);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the user's profile to prefill the contact line, plate and car; the progress subscriber
     * runs onNext only for a delivered reply.
     */
    private void initPersonData() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class,
                RetrofitManager.RetrofitType.Object)
                .updatePersonData(UserUtils.getUserId(mContext)), new ProgressSubscriber<>(mContext,
                new SubscriberOnNextListener<PersonDataBean>() {
                    @Override
                    public void onNext(PersonDataBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            PersonDataBean.DataBean.VehicleBean vehicle = result.getData().getVehicle();
                            mDataBinding.contacts.setText("联系方式：" + result.getData().getUserName() + "　" +
                                    result.getData().getMobilePhone());
                            //客户姓名和电话
                            mUserName = result.getData().getUserName();
                            mUserPhone = result.getData().getMobilePhone();
                            //车牌号码
                            mLicenseNum = null != vehicle ? vehicle.getCarNumber() : null;

                            // The vehicle type comes from the profile data, not from the vehicle
                            // object, and a price is requested only when a vehicle exists.
                            if (null != vehicle) {
                                mVehicleType = result.getData().getVehicleTypeId();
                                //车辆信息
                                mDataBinding.carMessage.setText("车辆信息：" + vehicle.getCarNumber() + "-" +
                                        vehicle.getVehicleName() + "-" + vehicle.getVehicleColor() + "-" +
                                        vehicle.getVehicleType());
                                //获取金额
                                getOrderPrice();
                            }

                        }
                    }
                }));
    }

    /**
     * Requests a quote for the current vehicle type, item, target coordinates and user. Several
     * paths call this, and the shown total and the ready flag follow whichever reply arrives last.
     */
    private void getOrderPrice() {
        String userId = UserUtils.getUserId(mContext);
        Log.i("计算价格", mVehicleType + "==" + orderItems + "===" + mLongitude + "==" + mLatitude);
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class,
                RetrofitManager.RetrofitType.Object)
                .updateOrderPrices(mVehicleType, orderItems, String.valueOf(mLongitude)
                        , String.valueOf(mLatitude), userId), new Subscriber<CommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure blocks submission but leaves the last shown total in place.
                isOrderPriceReady = false;
            }

            @Override
            public void onNext(CommonBean baseBean) {
                if ("true".equals(baseBean.getIsSucess())) {
                    orderTotal = baseBean.getData();
                    mDataBinding.money.setText(orderTotal);

                    // The total arrives as a string and is parsed: "0" greys out the button and
                    // blocks submission, while "25.5" enables both.
                    if (Double.parseDouble(orderTotal) <= 0) {
                        mDataBinding.submit.setBackgroundResource(R.drawable.background_un_shape);
                        isOrderPriceReady = false;
                    } else {
                        mDataBinding.submit.setBackgroundResource(R.drawable.background_shape);
                        isOrderPriceReady = true;
                    }

                } else {
                    // A failed reply clears the shown price and blocks submission until a new
                    // price arrives, so the previous place's total is never sent.
                    mDataBinding.money.setText("");
                    isOrderPriceReady = false;
                }
            }
        });
    }


    /**
     * Drag listener registered in addMark; all three callbacks do nothing.
     */
    AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {
        @Override
        public void onMarkerDragStart(Marker marker) {

        }

        @Override
        public void onMarkerDrag(Marker marker) {

        }

        @Override
        public void onMarkerDragEnd(Marker marker) {
        }
    };
}
