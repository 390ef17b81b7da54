/*
 * Runs the checkout screen for one order. The launching intent supplies the order id, order
 * number, amount and project id, and the user pays by WeChat, Alipay or account balance. On start
 * the screen fetches the signed Alipay order string, the user's coupon count and the
 * payment-password flag. Choosing a coupon re-prices the order on the server and fetches that
 * string again. Results arrive asynchronously: Alipay through a main-thread Handler, WeChat
 * through an EventBus event, and balance through the password popup's request. The EventBus
 * registration in initViews is paired with the unregister in onDestroy.
 */
package move.car.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.BaseBean;
import move.car.bean.CommonBean;
import move.car.bean.MessageEvent;
import move.car.bean.OrderInfoBean;
import move.car.bean.PersonDataBean;
import move.car.databinding.ActivityOrderPayBinding;
import move.car.entity.weChatPay.WeChatPayRequest;
import move.car.entity.weChatPay.WeChatPayResult;
import move.car.ui.main.HomeActivity;
import move.car.util.PayResult;
import move.car.utils.Constant;
import move.car.utils.UserUtils;
import move.car.view.PassWordPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Shared fields are set on the main thread, but mOrderInfo is read by the Alipay worker thread and
 * data by the WeChat worker thread.
 */
public class OrderPayActivity extends BaseActivity<ActivityOrderPayBinding> {

    /**
     * Request code for a coupon result carrying the extras id, type, number, name and money;
     * onActivityResult handles it apart from Constant.CHOOSE_COUPON_REQUEST_CODE.
     */
    public static final int COUPON_REQUEST = 291;
    private String mOrderId, mOrderNumber;
    private String mTotalNum;
    /**
     * Set to 1 once a coupon comes back from the coupon picker, after which the balance button
     * refuses to pay; nothing here sets it back to 0.
     */
    private int IsBalance = 0;
    private String payType = "0";//支付方式 0 微信 1 支付宝 2 余额支付
    private IWXAPI weChatApi;//微信支付
    private PayReq weChatRequest;//微信请求
    /**
     * Prepay fields from the last successful WeChat order call; the worker thread that builds the
     * PayReq reads them.
     */
    private WeChatPayResult data;
    /**
     * Stays 0 unless the profile call reports a positive count, so until then the coupon row
     * refuses to open the picker.
     */
    private int couponsTotal = 0;
    /**
     * An empty value means no coupon; it is sent as-is with the order-info, WeChat and balance
     * calls.
     */
    private String mCouponId = "";//优惠券id
    private Double mCouponPrice = 0.0;//优惠券金额
    private PassWordPopWindow mPopWindow;//输入密码弹窗
    /**
     * Filled by getCoupon; until that call succeeds, balance payment is refused.
     */
    private boolean payPass = false;
    //项目id
    private String mProjectId;
    //订单信息
    private String mOrderInfo;


    /**
     * Puts the four extras that initViews reads back under the same keys, so the keys here and
     * there must stay in step.
     */
    public static void actionStart(Activity activity, String orderId,
                                   String orderNumber, String totalNum,String projectId) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        intent.putExtra("mOrderId", orderId);
        intent.putExtra("mOrderNumber", orderNumber);
        intent.putExtra("mTotalNum", totalNum);
        intent.putExtra("mProjectId",projectId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("收银台", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // Registered before any request is sent, so the WeChat success event can close this page.
        EventBus.getDefault().register(this);

        mOrderId = getIntent().getStringExtra("mOrderId");
        mOrderNumber = getIntent().getStringExtra("mOrderNumber");
        mProjectId = getIntent().getStringExtra("mProjectId");
        mTotalNum = getIntent().getStringExtra("mTotalNum");
        // money keeps the entry amount for the coupon picker; later price updates change only
        // mTotalNum.
        money = mTotalNum;
        mDataBinding.orderAmount.setText(mTotalNum + "元");
        mDataBinding.payAmount.setText(mTotalNum + "元");

        // initPop must run after mTotalNum is read, because the popup is built with that amount.
        initPop();
        // These requests run concurrently. Until getOrderInfo succeeds, mOrderInfo is null and the
        // Alipay path only shows a toast.
        getOrderInfo();
        getCoupon();

        mDataBinding.balanceAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // couponsTotal is raised only by getCoupon, so a pending or failed profile request
                // also ends here.
                if (couponsTotal == 0) {
                    Toast.makeText(mContext, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ChooseCouponActivity.actionStart(OrderPayActivity.this, mOrderId, money, Constant.CHOOSE_COUPON_REQUEST_CODE);
                }
            }
        });

        //单选选择支付方式
        mDataBinding.radioGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType unchanged.
                switch (checkedId) {
                    case R.id.order_wx_pay:
                        payType = "0";//微信支付
                        break;
                    case R.id.order_ali_pay:
                        payType = "1";//支付宝支付
                        break;
                    case R.id.order_balance_pay:
                        payType = "2";
                        break;
                }
            }
        });

        //最后提交付款
        mDataBinding.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // payType starts as "0", so WeChat is used if the user never touches the radio
                // group.
                switch (payType) {
                    case "0"://微信支付

                        getWeChatInfo();
                        break;
                    case "1"://支付宝支付

                        // payV2 waits until Alipay returns a result, so the call runs on its own
                        // thread and passes the result map to the main-thread handler.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // mOrderInfo is still null if getOrderInfo has not succeeded, for
                                // example when the user taps right after the screen opens.
                                if (TextUtils.isEmpty(mOrderInfo)) {
                                    //Toast 只能在主线程显示
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, "订单信息为空，请重新下单", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }else {
                                    PayTask aliPay = new PayTask(OrderPayActivity.this);
                                    Map<String ,String> result = aliPay.payV2(mOrderInfo,true);

                                    Message msg = Message.obtain();
                                    // 19 is the only code the handler acts on; any other value is
                                    // ignored there.
                                    msg.what = 19;
                                    msg.obj = result;
                                    handler.sendMessage(msg);//发送消息到handler
                                }
                            }

                        };

                        Thread thread = new Thread(runnable);
                        thread.start();
                        break;
                    case "2"://余额支付
                        // The checks run in order: no password first, then coupon chosen. Only
                        // when both pass is the screen dimmed and the password popup shown.
                        if (!payPass) {
                            Toast.makeText(mContext, "您还没有支付密码，请在钱包中设置", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (IsBalance == 1) {
                            Toast.makeText(mContext, "余额支付不可用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Halves the window alpha behind the popup; the popup's dismiss listener
                        // sets it back to 1.
                        backgroundAlpha(0.5f);
                        mPopWindow.showPopupWindow(mDataBinding.getRoot());
                        break;
                }
            }
        });
    }


    private void initPop() {
        // Balance pay is refused once a coupon is chosen, so the amount it takes is the entry one.
        mPopWindow = new PassWordPopWindow(this, mTotalNum);
        mPopWindow.setPasswordListener(new PassWordPopWindow.PassWordListener() {
            @Override
            public void EditPassWord(String passWord) {
                // Each entered password goes straight to the balance-payment request, with no
                // check on the device.
                rechargePay(passWord);

            }
        });

        //监听关闭，背景透明度恢复全亮
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * Pays from balance with the order number, the chosen coupon id (empty when none) and the
     * password. The server's message is shown either way, and on success the home screen is opened
     * through HomeActivity.actionStart.
     */
    private void rechargePay(String code) {
        RetrofitManager.toSubscribe(
                ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updatePayRemain(mOrderNumber, mCouponId, code),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if ("true".equals(baseBean.getIsSucess())) {
                            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            HomeActivity.actionStart(OrderPayActivity.this);
                        } else {
                            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                })
        );
    }

    /**
     * Fetches the signed order string that payV2 needs, priced with the current mCouponId. Errors
     * are dropped, and a non-success reply leaves mOrderInfo as it was, so an older string can
     * remain after a failed refresh.
     */
    private void getOrderInfo() {
        RetrofitManager.toSubscribe(
                ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateOrderInfoPay(mOrderId, mCouponId),
                new Subscriber<OrderInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderInfoBean orderInfoBean) {
                        if ("true".equals(orderInfoBean.getIsSucess())){
                            mOrderInfo = orderInfoBean.getData();
                        }
                    }
                });
    }

    /**
     * 获取微信支付信息调用wx支付
     */
    private void getWeChatInfo() {
        // Asks the server for WeChat prepay data for this order number and coupon. On success the
        // fields are copied into a PayReq and sent to WeChat from a new thread; otherwise the
        // server message or a network toast is shown.
        RetrofitManager.toSubscribe(
                ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).weChatOrderPay("示例优洗-上门清洗汽车服务",mOrderNumber,mCouponId)
                , new Subscriber<WeChatPayRequest>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WeChatPayRequest weChatPayRequest) {

                        if ("true".equals(weChatPayRequest.getIsSucess())) {
                            data = weChatPayRequest.getData();

                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {

                                    // A success reply without data sends nothing and shows no
                                    // message.
                                    if (data != null) {
                                        weChatApi = WXAPIFactory.createWXAPI(OrderPayActivity.this, "YOUR_WECHAT_APP_ID", false
                                        );
                                        weChatApi.registerApp(data.getAppid());
                                        // Every PayReq field, the signature included, is copied
                                        // from the server reply, so nothing is signed on the
                                        // device.
                                        weChatRequest = new PayReq();
                                        weChatRequest.appId = data.getAppid();
                                        weChatRequest.partnerId = data.getPartnerid();
                                        weChatRequest.prepayId = data.getPrepayid();
                                        weChatRequest.packageValue = data.getPackage1();
                                        weChatRequest.nonceStr = data.getNoncestr();
                                        weChatRequest.timeStamp = data.getTimestamp();
                                        weChatRequest.sign = data.getSign();
                                        weChatApi.sendReq(weChatRequest);
                                    }
                                }
                            };
                            Thread thread = new Thread(runnable);
                            thread.start();

                        } else {
                            Toast.makeText(mContext, weChatPayRequest.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 微信支付成功后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSuccessResult(MessageEvent messageEvent) {
        // Only an event whose message equals this exact text closes the page; any other
        // MessageEvent is ignored.
        if ("微信支付成功".equals(messageEvent.getMessage())) {
            finish();
        }
    }



    /**
     * Loads the user's profile to show the coupon count and learn whether a payment password
     * exists. A failure or a non-success reply leaves couponsTotal and payPass at their defaults
     * of 0 and false.
     */
    private void getCoupon() {
        RetrofitManager.toSubscribe(
                ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updatePersonData(UserUtils.getUserId(mContext))
                , new Subscriber<PersonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PersonDataBean personDataBean) {

                        if ("true".equals(personDataBean.getIsSucess())) {
                            if (personDataBean.getData().getCouponsTotal() > 0) {
                                couponsTotal = personDataBean.getData().getCouponsTotal();
                                mDataBinding.balanceAmount.setText("您还有" + couponsTotal + "张优惠券未使用");
                            } else {
                                mDataBinding.balanceAmount.setText("暂无可用优惠券");
                            }
                            // The flag arrives as a string; any value other than "true", null
                            // included, counts as no password.
                            if ("true".equals(personDataBean.getData().getPayPassword())) {
                                payPass = true;//true 有支付密码
                            } else {
                                payPass = false;//false 没有支付密码
                            }
                        }
                    }
                });
    }

    /**
     * 优惠券使用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For the coupon picker's result, the coupon id comes under "name" and the count under
            // "number". Balance pay is then blocked, and the price and the Alipay order string are
            // refreshed as two independent server requests.
            if (requestCode==Constant.CHOOSE_COUPON_REQUEST_CODE&& data != null){
                mCouponId = data.getStringExtra("name");
                String number = data.getStringExtra("number");
                mDataBinding.balanceAmount.setText("共选用" + number + "张优惠券");
                IsBalance = 1;
                countPrice(mCouponId);
                //               更新支付信息
                getOrderInfo();
            }
            // This branch computes the price on the device from the returned extras instead of
            // asking the server.
            if (requestCode==COUPON_REQUEST&& data != null){
                mCouponId = data.getStringExtra("id");
                int type = data.getIntExtra("type", -1);
                String number = data.getStringExtra("number");
                // The count text set here is replaced at once by the "name" extra.
                mDataBinding.balanceAmount.setText("共选用" + number + "张优惠券");
                // balanceAmount 用来显示文本
                mDataBinding.balanceAmount.setText(data.getStringExtra("name"));
                //对计算支付金额赋值
                if (type == 4) {
                    // For type 4 the returned money becomes the whole payable amount, and no
                    // discount is kept.
                    mCouponPrice = 0.0;
                    // 原来的支付金额=当前的支付金额
                    mTotalNum = String.valueOf(data.getDoubleExtra("money", 0));
                    mDataBinding.payAmount.setText(mTotalNum+"元");
                } else {
                    // Otherwise money is a discount. With mTotalNum "50" and money 10.0, newPrice
                    // is 40.0, payAmount shows "40.0元" and balanceAmount shows "10.0". mTotalNum
                    // itself is not changed, and parseDouble throws if mTotalNum is not numeric.
                    mCouponPrice = data.getDoubleExtra("money", 0);
                    //重新计算支付金额
                    Double newPrice = Double.parseDouble(mTotalNum )- mCouponPrice;

                    mDataBinding.payAmount.setText(newPrice + "元");
                    mDataBinding.balanceAmount.setText(String.valueOf(mCouponPrice));
                }

            }
        }
    }

    //根据所选优惠券重新计算支付金额
    private void countPrice(String code) {
        // Asks the server for the payable amount after the coupon. On success the returned string
        // replaces mTotalNum and the label, while money and the popup amount keep the entry value.
        RetrofitManager.toSubscribe(
                ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateCountPrice(mOrderId, code)
                , new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        if ("true".equals(commonBean.getIsSucess())) {
                            mTotalNum = commonBean.getData();
                            mDataBinding.payAmount.setText(commonBean.getData() + "元");
                        }
                    }
                });
    }

    /**
     * 传给优惠券选择页的订单金额
     */
    private String money;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 19:
                    // The cast depends on the worker thread putting payV2's result map in obj
                    // under code 19.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 opens the home screen and 6001 shows a cancel message. Any other
                    // status, null included, shows a failure message that points to the order
                    // records.
                    if (TextUtils.equals("9000", resultStatus)) {
                        startActivity(new Intent(OrderPayActivity.this, HomeActivity.class));

                    } else if ("6001".equals(resultStatus)) {

                        Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败，请到订单记录查看！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The unregister below pairs with the registration in initViews; without it EventBus would
        // keep delivering events to this destroyed activity.
        super.onDestroy();

        //取消eventBus绑定
        EventBus.getDefault().unregister(this);
    }
}
