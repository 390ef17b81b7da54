/*
 * Shows one service order on a map screen and lets the user call the assigned staff member or back
 * out of the order. At start the order id from the launching intent is used to fetch the order
 * details. Those details fill the text views, place two map markers and store the state, pay type,
 * order number and phone number that later clicks read. The title's right view opens a reason
 * menu: picking a reason either cancels the order or, in any other state, asks for a refund chosen
 * by pay type. The map view is handed the activity's onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy calls.
 */
package move.car.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;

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
import move.car.bean.CancelOrderBean;
import move.car.bean.OrderDetailsBean;
import move.car.bean.RePayBean;
import move.car.bean.WeChatRepayBean;
import move.car.databinding.ActivityProjectMapBinding;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;
import move.car.view.SelectMenuPopWindow;

import rx.Subscriber;

public class ProjectMapActivity extends BaseActivity<ActivityProjectMapBinding> {
    /**
     * Set lazily in initLocation. The markers added in the order-details callback depend on it,
     * which holds because initViews calls initLocation before it starts that request.
     */
    private AMap mAmap;
    private String mOrderId;
    /**
     * Stays null until the details response arrives. It is compared as a string against "1", "3"
     * and "4".
     */
    private String order_state;
    private String mTelephone;
    private SelectMenuPopWindow menuPopWindow;
    /**
     * Stays 0 until the details response arrives. rePay only reacts to 1, 2 and 3, so a reason
     * picked before the response, or any other pay type, starts no refund.
     */
    private int payType;
    /**
     * The server's order number, distinct from mOrderId. Two of the refund calls send this value,
     * while the details, cancel and balance refund calls send mOrderId.
     */
    private String orderNumber;

    /**
     * The extra key must match the one initViews reads. Because this uses startActivity rather
     * than startActivityForResult, the RESULT_OK that finishActivity sets does not reach this
     * caller.
     */
    public static void actionStart(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ProjectMapActivity.class);
        intent.putExtra("mOrderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved state before it can draw or restore the
        // map.
        mDataBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("项目详情", DEFAULT_TITLE_TEXT_COLOR);
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuPopWindow is only built in initCancelPop, so a click before that does
                // nothing. Showing it drops the background alpha to 0.5, and the dismiss listener
                // sets it back to 1.
                if (menuPopWindow != null) {
                    menuPopWindow.showPopupWindow(mDataBinding.getRoot());
                    backgroundAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // A missing extra leaves mOrderId null, and that null is then sent in the details request.
        mOrderId = getIntent().getStringExtra("mOrderId");
        //初始化地图
        initLocation();
        //查询订单情况
        initOrderDetails();
        //取消弹窗
        initCancelPop();

        mDataBinding.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number comes from the details response, so a tap before it arrives, or
                // with an empty number, does nothing.
                if (!TextUtils.isEmpty(mTelephone)) {
                    DialogUtils.alertDialog(mContext, "温馨提示", "是否呼叫" + mTelephone + "?", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent();
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which Android only allows once the CALL_PHONE permission has been
                            // granted.
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mTelephone));//mTelephone为要拨打的电话号码
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_map;
    }

    private void initOrderDetails() {
        // Requests the order by mOrderId. ProgressSubscriber passes a successful response to
        // onNext, and everything else in this activity reads the fields that onNext sets.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateOrderStatus(mOrderId)
                , new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<OrderDetailsBean>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(OrderDetailsBean bean) {
                        // Only the exact string "true" counts as success. Any other value leaves
                        // every field and view unchanged, so the menu and call button keep working
                        // on defaults.
                        if ("true".equals(bean.getIsSucess())) {
                            OrderDetailsBean.DataBean data = bean.getData();
                            //订单状态
                            order_state = data.getOrderState();
                            payType = data.getPayType();
                            orderNumber = data.getOrderNumber();
                            mTelephone = data.getStaffPhone();
                            // An order type of "0" shows the order time; any other type, for
                            // example "1", shows the appointment time instead.
                            if ("0".equals(data.getOrderType())) {
                                mDataBinding.orderTime.setText("订单时间：" + data.getOrderTime());
                            } else {
                                mDataBinding.orderTime.setText("预约时间：" + data.getAppointmenttime());
                            }
                            mDataBinding.serviceName.setText("服务人员：" + data.getDisplayUserName());
                            Glide.with(mContext)
                                    .load("https://api.carwash.example/" + data.getPicture())
                                    .error(R.drawable.ic_vector_head)
                                    .into(mDataBinding.imageHead);
                            mDataBinding.serviceId.setText("车辆编号：" + data.getStaffid());
                            mDataBinding.orderItem.setText("服务项目：" + data.getItemName());
                            // The rating is shown as a fixed value and the widget is made
                            // non-clickable so the user cannot change it.
                            mDataBinding.star.setStar(data.getStart(), false);
                            mDataBinding.star.setClickable(false);
                            mDataBinding.orderNumber.setText("订单编号：" + data.getOrderNumber());
                            mDataBinding.carMessage.setText("车辆信息：" + data.getCarNumber() + "-" + data.getVehicleName() + "-" + data.getCarColor() + "-" + data.getCarModel());
                            mDataBinding.star.setClickable(false);
                            // Double.parseDouble throws NullPointerException on a null coordinate
                            // and NumberFormatException on a non-numeric one, so both coordinate
                            // pairs must be numeric strings.
                            addSmallCar(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
                            addServicor(Double.parseDouble(data.getStaffLatitude()), Double.parseDouble(data.getStaffLongitude()));
                            // For example, state "3" shows the service view, sets the status text
                            // and puts the cancel label on the right view. State "4" does the same
                            // except for the label, and any other state leaves these views as the
                            // layout set them.
                            switch (order_state) {
                                case "3":
                                    //已接单
                                    mDataBinding.service.setVisibility(View.VISIBLE);
                                    mDataBinding.orderStatue.setText("订单状态：已接单");
                                    getRightView().setText("取消");
                                    break;
                                case "4":
                                    //进行中
                                    mDataBinding.service.setVisibility(View.VISIBLE);
                                    mDataBinding.orderStatue.setText("订单状态：进行中");
                                    break;
                            }
                        }
                    }
                })
        );
    }

    private void initCancelPop() {
        // These are the reasons the menu shows. The chosen text itself is what cancelOrder sends.
        List<String> cancelList = new ArrayList<>();
        cancelList.add("不想洗了");
        cancelList.add("等待时间长");
        cancelList.add("更改清洗项目");
        cancelList.add("更改洗车位置");
        cancelList.add("更改支付方式");
        cancelList.add("无人接单");
        cancelList.add("其他");
        menuPopWindow = new SelectMenuPopWindow(this);
        menuPopWindow.bindingList(cancelList);
        menuPopWindow.setOnClickSelectListener(new SelectMenuPopWindow.OnClickSelectListener() {
            @Override
            public void onClickSelectItem(String itemName, int position) {
                // Only state "1" cancels. Every other state, including a null state before the
                // details load, goes to rePay.
                if ("1".equals(order_state)) {
                    cancelOrder(itemName);
                } else {
                    rePay();
                }
            }
        });
        //popWindow消失监听方法
        menuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set when the menu was shown, however the menu is closed.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Marks the order's own location. Adding a marker does not move the camera, so the marker can
     * be off screen.
     */
    private void addSmallCar(double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_small_car));
        mAmap.addMarker(markerOptions);
    }

    /**
     * Marks the staff member's location, using a different icon from the order marker.
     */
    private void addServicor(double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.sevicer_car));
        mAmap.addMarker(markerOptions);
    }

    /**
     * Only fetches the map on the first call. Every call then re-applies the location layer, the
     * UI switches and the location style.
     */
    private void initLocation() {
        if (mAmap == null) {
            mAmap = mDataBinding.mapView.getMap();
        }
        mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        UiSettings settings = mAmap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        settings.setZoomControlsEnabled(false);//隐藏缩放
        settings.setRotateGesturesEnabled(false);
        // 设置定位蓝点的Style
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked));
        // Keeps locating continuously and rotates the location icon with the device's heading.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.strokeColor(Color.WHITE);
        // An alpha of 11 out of 255 (about 4%) fills the accuracy circle with a very faint black.
        myLocationStyle.radiusFillColor(Color.argb(11, 0, 0, 0));
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        mAmap.setMyLocationStyle(myLocationStyle);

        mAmap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Runs once the map has loaded and only sets zoom level 14. The position still
                // comes from the location layer, not from the markers.
                mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));
            }
        });
    }

    private void cancelOrder(String item) {
        // Sends the chosen reason in both of the first two parameters, followed by the user id and
        // the order id.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).uploadCancelOrder(item, item, UserUtils.getUserId(this), mOrderId)
                , new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CancelOrderBean>() {
                    @Override
                    public void onNext(CancelOrderBean result) {
                        // Both outcomes close the screen through finishActivity, so the caller
                        // sees RESULT_OK even when the cancel failed. Only the toast text differs.
                        if ("true".equals(result.getIsSucess())) {
                            Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
                            finishActivity();
                        } else {
                            Toast.makeText(mContext, "取消失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                    }
                })
        );
    }

    private void rePay() {
        // For example, payType 2 calls weChatRepay, which sends orderNumber. Values other than 1,
        // 2 or 3 fall through and do nothing.
        switch (payType) {
            case 1:
                //支付宝支付退款
                aliRepay();
                break;
            case 2:
                //微信支付退款
                weChatRepay();
                break;
            case 3:
                //余额支付退款
                balanceRepay();
                break;
        }
    }

    private void aliRepay() {
        // This uses a plain Subscriber, so no progress dialog is shown; a failed request shows a
        // toast. The Alipay and WeChat refunds send orderNumber, while the balance refund sends
        // mOrderId.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).refunPay(UserUtils.getUserId(this), orderNumber)
                , new Subscriber<RePayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RePayBean result) {
                        // A refused refund shows the server's message. Both buttons of the success
                        // dialog dismiss it and close the screen.
                        if (!"true".equals(result.getIsSucess())) {
                            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DialogUtils.successDialog(mContext, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Mirrors aliRepay with a different endpoint and response type: no progress dialog, a toast on
     * request failure, and the server message on refusal.
     */
    private void weChatRepay() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).wechatRepay(UserUtils.getUserId(this), orderNumber)
                , new Subscriber<WeChatRepayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WeChatRepayBean weChatRepayBean) {
                        // A refused refund keeps the screen open so the user can pick again from
                        // the menu.
                        if (!"true".equals(weChatRepayBean.getIsSucess())) {
                            Toast.makeText(mContext, weChatRepayBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DialogUtils.successDialog(mContext, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        });
                    }
                }
        );
    }

    private void balanceRepay() {
        // Unlike the other two refunds this one goes through ProgressSubscriber, so this file has
        // no onError of its own for it.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateBalanceRefund(mOrderId)
                , new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A refused refund shows the server message and keeps the screen open. On
                        // success, either dialog button closes it.
                        if (!"true".equals(baseBean.getIsSucess())) {
                            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DialogUtils.successDialog(mContext, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finishActivity();
                            }
                        });
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed after the superclass has handled onDestroy.
        super.onDestroy();
        mDataBinding.mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map view's drawing along with the activity.
        mDataBinding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map view's drawing along with the activity.
        mDataBinding.mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its state to the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    private void finishActivity() {
        // The result is set before finish so it is attached when the activity closes. Every close
        // in this file goes through here with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
