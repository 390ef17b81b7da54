/*
 * Lists the times cards offered at the user's location and takes payment for the one picked, by
 * WeChat or Alipay. onCreate shows a loading dialog and starts AMap location, and a fix stores the
 * coordinates and loads the card list into the grid. Tapping a card copies its fields into the
 * activity's fields, which the pay popup and the purchase request later read. Paying first creates
 * the card order, then fetches pay parameters by order number for WeChat or by order id for
 * Alipay. The Alipay result returns through the handler as a message.
 */
package move.car.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import move.car.R;
import move.car.adapter.CardAdapter;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.bean.BaseBean;
import move.car.com.BaseActivity;
import move.car.entity.BuyACardEntity;
import move.car.entity.CardEntity;
import move.car.util.PayPopupWindow;
import move.car.util.PayResult;
import move.car.util.ToastUtils;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;
import move.car.view.CustomGridView;

import rx.Subscriber;

public class CardActivity extends BaseActivity implements View.OnClickListener {

    // 支付宝支付结果消息
    private static final int SDK_PAY_FLAG = 19;

    private ImageView img_back;
    private TextView tv_myCard,tv_Place,tv_eventually_price;
    private Button btn_determine;
    private CustomGridView gd_list;
    /**
     * Set from each successful list response. Item clicks index it by grid position, which matches
     * the grid only because the adapter is built on this same list.
     */
    private List<CardEntity.DataBean> card_list;
    /**
     * Rebuilt with each list response. Item clicks tell it which position is chosen.
     */
    private CardAdapter adapter;

    /**
     * Both start at 0.0 and are sent as decimal text, built by concatenation, to the list request
     * and again to the purchase request.
     */
    private double mLongitude;    // 经度(需要)
    private double mLatitude;    // 纬度(需要)

    /**
     * 1.1、需要：areaFenceGroup
     */
    private String areaFenceGroup;

    /**
     * 1.2、需要：areaFenceGroupName
     */
    private String areaFenceGroupName;


    /**
     *  2.1、需要：timesCardProjectId
     */
    private String timesCardProjectId;

    /**
     *  2.2、需要：cardPrice（当前你选择的那个活动对应的钱，）
     */
    private String cardPrice;

    /**
     * 2.3、需要：numberTimes
     */
    private String numberTimes;

    /**
     * 2.4、需要：itemName（也是activeName）
     */
    private String itemName;

    /**
     * 2.5：validity
     */
    private String validity;

    /**
     * Built anew on every confirm tap. Its click listener writes payTapy and starts the purchase.
     */
    private PayPopupWindow popupWindow;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Each fix starts a new card list request, so repeated callbacks reload the list and
            // replace the adapter. A failed fix (nonzero error code) only takes the dialog down and
            // says so.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // The purchase request sends these same fields, so a later fix also moves where
                // the card is bought.
                mLongitude = aMapLocation.getLongitude();
                mLatitude = aMapLocation.getLatitude();
                Log.i("test", "纬度＝" + mLatitude + "经度=" + mLongitude);
                getData();
            } else {
                DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Fail);
                ToastUtils.showShort(CardActivity.this, "定位失败,请打开网络或者定位权限");
            }
        }


    };
    /**
     * Carries the Alipay result from the pay thread started in alipay back to the main thread,
     * where the toasts must run. The no-argument Handler binds to the looper of the thread that
     * builds the activity, which is the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the map that payV2 returned, hence the unchecked cast.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String payStatus = payResult.getResultStatus();
                    // Status 9000 gives the success toast and 6001 the cancel toast. Any other
                    // status, including a missing one, gives the failure toast that sends the user
                    // to the order records.
                    if (TextUtils.equals("9000", payStatus)) {
                        Toast.makeText(CardActivity.this, "成功支付", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(payStatus)) {
                        Toast.makeText(CardActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(CardActivity.this, "支付失败，请到订单记录查看！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 0 means no method is chosen yet. Each confirm tap resets it, so every popup needs a fresh
     * choice before pay does anything.
     */
    private int payTapy = 0; //1微信，2支付宝




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        Log.i("test","人员ID＝"+ UserUtils.getUserId(this));
        // Hidden when the list request ends, or when the location fails.
        DialogUtils.showProgressDialog(this, "加载中...", "", "");
        // initView runs before initLocation so the grid exists before a location fix can call
        // getData.
        initView();
        initLocation();
    }

    private void initView() {
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_myCard = findViewById(R.id.tv_myCard);
        tv_Place = findViewById(R.id.tv_Place_of_Use);
        tv_eventually_price = findViewById(R.id.tv_eventually_price);
        btn_determine = findViewById(R.id.btn_determine);
        btn_determine.setOnClickListener(this);
        gd_list = findViewById(R.id.gd_card_list);
        // Copies the tapped card into the fields that buy_a_card, the popup and getWX_pay read.
        // Price and count become text by concatenation, and the price label shows the price
        // followed by 元. The only check that a card is chosen is the non-empty timesCardProjectId
        // test in onClick.
        gd_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                timesCardProjectId = card_list.get(i).getTimesCardProjectId();
                itemName = card_list.get(i).getItemName();
                cardPrice = "" + card_list.get(i).getCardPrice();
                numberTimes = ""+card_list.get(i).getNumberTimes();
                validity = card_list.get(i).getValidity();
                areaFenceGroup = card_list.get(i).getAreaFenceGroup();
                areaFenceGroupName = card_list.get(i).getAreaFenceGroupName();
                tv_eventually_price.setText(card_list.get(i).getCardPrice() + "元");
                // Passes the chosen position to the adapter and redraws the grid so the cell can
                // show as selected.
                adapter.setPosition(i);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {

        // Loads the cards for the current coordinates. A response with isSucess "true" replaces
        // card_list and the adapter, and the place label takes the first card's area name; a null
        // or empty list leaves the label as it was. Any other response toasts the server message.
        // Both of these paths hide the dialog as a success, and only a network error hides it as a
        // failure.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getdataCardList(""+mLongitude,""+mLatitude),
                new Subscriber<CardEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Fail);
                        ToastUtils.showShort(CardActivity.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(CardEntity result) {
                        Log.i("test", "次卡列表" + result);
                        if ("true".equals(result.getIsSucess())) {
                            card_list = new ArrayList<>();
                            card_list = result.getData();
                            if (card_list != null && !card_list.isEmpty()) {
                                tv_Place.setText(card_list.get(0).getAreaFenceGroupName());
                            }
                            adapter = new CardAdapter(CardActivity.this, card_list);
                            gd_list.setAdapter(adapter);
                        } else {
                            ToastUtils.showShort(CardActivity.this, result.getMsg());
                        }
                        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Success);
                    }
                });
    }
    //购次卡
    private void buy_a_card(final int i ) {

        // Creates the card order from the chosen card's id, price and count, the user id and the
        // current coordinates. The flag i picks the next step: 1 sends the new order's number to
        // getWX_pay, 2 sends its id to getAlipayInfo, and any other value stops here. A refused
        // order toasts the server message, and a network error is logged and toasted.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).
                        getBuyacard(""+mLongitude, ""+mLatitude,timesCardProjectId, UserUtils.getUserId(this),cardPrice,numberTimes),
                new Subscriber<BuyACardEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("test", "购买卡"+e);
                        ToastUtils.showShort(CardActivity.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BuyACardEntity baseBean) {
                        Log.i("test", "购买卡"+baseBean);
                        if ("true".equals(baseBean.getIsSucess())) {
                            if(i==1){
                                getWX_pay(baseBean.getData().getOrderNumber());
                            }else if(i==2){
                                getAlipayInfo(baseBean.getData().getId());
                            }

                        } else {
                            ToastUtils.showShort(CardActivity.this, baseBean.getMsg());
                        }
                    }
                });

    }
    //支付宝信息
    private void getAlipayInfo(String id) {
        // Fetches the Alipay order string for the order id. On success the data, turned into text
        // by concatenation, goes to alipay; otherwise the server message is toasted.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getAliapayPayParam(id),
                new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(CardActivity.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if ("true".equals(baseBean.getIsSucess())) {
                            alipay("" + baseBean.getData());

                        } else {
                            ToastUtils.showShort(CardActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread, and its result map goes
     * back to the main thread as an SDK_PAY_FLAG message for handler. An empty order string never
     * reaches the SDK. Its toast is posted with runOnUiThread because the code is then running on
     * the pay thread.
     */
    private void alipay(final String orderinfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(orderinfo)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CardActivity.this, "订单信息为空，请重新下单", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // 调用支付接口，获取支付结果
                    PayTask aliPay = new PayTask(CardActivity.this);
                    Map<String, String> aliPayResult = aliPay.payV2(orderinfo, true);
                    Message aliPayMsg = Message.obtain();
                    aliPayMsg.what = SDK_PAY_FLAG;
                    aliPayMsg.obj = aliPayResult;
                    handler.sendMessage(aliPayMsg);
                }
            }

        };
        // 必须异步调用
        Thread aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }
    //微信支付信息
    private void getWX_pay(String orderNumber) {

        // Asks for WeChat pay parameters for the order number, with the card's itemName as the
        // item text. On success each returned field is copied into a PayReq, with the package
        // value taken from getPackage1. The request is sent through the WeChat API after it
        // registers the returned appid.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getWXPayParam(
                        itemName, orderNumber, ""),
                new Subscriber<BuyACardEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(CardActivity.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BuyACardEntity baseBean) {
                        Log.i("test", "WX购买参数" + baseBean);
                        if ("true".equals(baseBean.getIsSucess())) {
                            BuyACardEntity.DataBean data = baseBean.getData();
                            IWXAPI weChatApi = WXAPIFactory.createWXAPI(CardActivity.this, "YOUR_WECHAT_APP_ID", false);
                            weChatApi.registerApp(data.getAppid());
                            PayReq request = new PayReq();
                            request.appId = data.getAppid();
                            request.partnerId = data.getPartnerid();
                            request.prepayId = data.getPrepayid();
                            request.packageValue = data.getPackage1();
                            request.nonceStr = data.getNoncestr();
                            request.timeStamp = data.getTimestamp();
                            request.sign = data.getSign();
                            weChatApi.sendReq(request);

                        } else {
                            ToastUtils.showShort(CardActivity.this, baseBean.getMsg());
                        }
                    }
                });

    }


    //初始化
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(CardActivity.this);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // The client first starts with only the purpose set. The mode, address flag and timeout
        // set after the block reach it through the second setLocationOption and startLocation.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(mLocationOption!=null){
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting makes the client begin afresh with the options just set.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released with the screen, so it holds it no longer and asks nothing more.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_determine:
                // Resetting here clears a method picked in an earlier popup.
                payTapy=0;
                // A null or empty card id, as before any card is tapped, keeps the popup closed.
                if (timesCardProjectId == null || timesCardProjectId.equals("") || timesCardProjectId.equals(null)) {
                    ToastUtils.showShort(this,"请选择要购买的次卡!");
                }else{
                    showPopup_pay();
                }
                break;
        }
    }
    //弹出支付界面
    private void showPopup_pay() {
        // Taps on the two pay rows mark the row with setCB and record the method. The pay button
        // buys with that method, or asks for one while payTapy is still 0.
        popupWindow = new PayPopupWindow(CardActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_wx:
                        popupWindow.setCB(1);
                        payTapy = 1;
                        break;
                    case R.id.rl_alipay:
                        popupWindow.setCB(2);
                        payTapy = 2;
                        break;
                    case R.id.btn_pay: {
                        if (payTapy == 0) {
                            ToastUtils.showShort(CardActivity.this,"请选择支付方式");
                        } else {
                            if (payTapy == 1) {//微信
                                buy_a_card(1);

                            } else if (payTapy == 2) {//支付宝
                                buy_a_card(2);
                            }
                        }
                        break;
                    }

                }
            }
        });
        // Shows the name and price text that the last card tap stored.
        popupWindow.setData(itemName, cardPrice);
        // 显示窗口
        popupWindow.showAtLocation(btn_determine, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
