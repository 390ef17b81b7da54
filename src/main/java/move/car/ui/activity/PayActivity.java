/*
 * Starts payment for one order by Alipay or WeChat Pay and leaves for the home screen once a
 * payment reports success. initViews reads the order extras, fetches the Alipay order string into
 * mOrderInfo, and wires the pay-mode radio group and the pay button. The button either runs the
 * Alipay task on a worker thread, which posts its result to the main-thread handler, or calls
 * getWeChatInfo, whose server reply fills a PayReq for the WeChat SDK. The WeChat outcome comes
 * back as a MessageEvent to wxSuccessResult, which works only between the EventBus registration in
 * initViews and the unregistration in onDestroy.
 */
package move.car.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import move.car.api.RetrofitManager;
import move.car.base.BaseActivity;
import move.car.bean.MessageEvent;
import move.car.bean.OrderInfoBean;
import move.car.databinding.ActivityPayBinding;
import move.car.entity.weChatPay.WeChatPayRequest;
import move.car.entity.weChatPay.WeChatPayResult;
import move.car.ui.main.HomeActivity;
import move.car.util.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class PayActivity extends BaseActivity<ActivityPayBinding> {

    //微信支付
    private IWXAPI weChatApi;
    /**
     * weChatApi, weChatRequest and data are written from the WeChat server callback and its worker
     * thread, and are rebuilt on every WeChat attempt.
     */
    private PayReq weChatRequest;
    private WeChatPayResult data;
    //  订单号
    private String orderNumber;
    /**
     * Amount in yuan as received from the caller; it is shown in the total label, and
     * getWeChatInfo multiplies it by 100 for fen.
     */
    private String orderTotalStr;
    private String mOrderId;
    /**
     * Alipay order string from getOrderInfo; the Alipay branch of the pay button passes whatever
     * this holds when it is tapped, so it depends on that reply having arrived with isSucess
     * "true".
     */
    private String mOrderInfo;

    /**
     * Opens the screen with Alipay (payMode 1) ticked.
     */
    public static void actionStart(Activity activity, String orderNumber,
                                   String orderTotalStr, String mOrderId) {
        actionStart(activity, orderNumber, orderTotalStr, mOrderId, 1);
    }

    /** payMode is the way ticked when the screen opens: 1 Alipay, 2 WeChat. */
    public static void actionStart(Activity activity, String orderNumber,
                                   String orderTotalStr, String mOrderId, int payMode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderTotalStr", orderTotalStr);
        intent.putExtra("mOrderId", mOrderId);
        intent.putExtra("payMode", payMode);
        activity.startActivity(intent);
    }

    /*
      支付类型
     */
    private int payMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("请选择支付方式", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        // Must be registered before any WeChat result is posted, otherwise wxSuccessResult never
        // hears of it.
        EventBus.getDefault().register(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderTotalStr = getIntent().getStringExtra("orderTotalStr");
        mOrderId = getIntent().getStringExtra("mOrderId");
        mDataBinding.total.setText("共计:" + orderTotalStr + "元");
        // Runs asynchronously; mOrderInfo stays unset until onNext sees a "true" reply.
        getOrderInfo();
        //   默认支付宝
        payMode = getIntent().getIntExtra("payMode", 1);
        (payMode == 2 ? mDataBinding.radioWxPay : mDataBinding.radioAliPay).setChecked(true);
        // Attached after the initial tick, so that tick does not pass through here; payMode
        // already holds the value from the intent. Any checked id other than the two buttons
        // leaves payMode unchanged.
        mDataBinding.radioGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_ali_pay:
                        payMode = 1;
                        break;
                    case R.id.radio_wx_pay:
                        payMode = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        //  支付
        mDataBinding.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payMode 1 goes to Alipay and 2 to WeChat; any other value does nothing.
                if (payMode == 1) {
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // The Alipay call runs on this new thread rather than the main thread,
                            // and its result map travels in a Message tagged SDK_PAY_FLAG to the
                            // handler, which runs on the main thread.
                            PayTask alipay = new PayTask(PayActivity.this);
                            Map<String, String> result = alipay.payV2(mOrderInfo, true);
                            Message msg = Message.obtain();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payMode == 2) {
                    getWeChatInfo();
                }
            }
        });
    }

    private void getOrderInfo() {
        // A failed request only shows a toast, and a reply whose isSucess is not "true" leaves
        // mOrderInfo untouched.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateOrderInfo(mOrderId), new Subscriber<OrderInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(OrderInfoBean result) {
                if ("true".equals(result.getIsSucess())) {
                    mOrderInfo = result.getData();
                }
            }
        });
    }

    //请求微信支付的接口
    private void getWeChatInfo() {
        //微信的充值格式是以分为单位，而支付宝是以元为单位
        float total = Float.parseFloat(orderTotalStr) * 100;
        // The fen amount is cut at the decimal point of its string form, e.g. "12.5" gives 1250.0,
        // whose text "1250.0" is cut to "1250".
        String topPay;
        // 判断是否带有小数点
        if (String.valueOf(total).contains(".")) {
            topPay = String.valueOf(total).substring(0, String.valueOf(total).indexOf("."));
        } else {
            topPay = String.valueOf(total);
        }
        // The server request is keyed by orderNumber; its reply carries the fields that fill the
        // PayReq.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).weChatPay("示例商家-上门清洗汽车服务", orderNumber, ""), new Subscriber<WeChatPayRequest>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(WeChatPayRequest result) {
                if ("true".equals(result.getIsSucess())) {
                    // Stored in a field so the worker runnable below can read it; the null check
                    // there skips the request when the reply has no data.
                    data = result.getData();
                    //拉取微信支付
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            if (data != null) {
                                //注册appid
                                weChatApi = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID", false);
                                weChatApi.registerApp(data.getAppid());
                                weChatRequest = new PayReq();
                                weChatRequest.appId = data.getAppid();
                                weChatRequest.partnerId = data.getPartnerid();
                                weChatRequest.prepayId = data.getPrepayid();
                                weChatRequest.packageValue = data.getPackage1();
                                weChatRequest.nonceStr = data.getNoncestr();
                                weChatRequest.timeStamp = data.getTimestamp();
                                weChatRequest.sign = data.getSign();
                                // Hands the signed request to the WeChat SDK; the payment outcome
                                // is not returned here but arrives later through wxSuccessResult.
                                weChatApi.sendReq(weChatRequest);
                            }
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so starting an activity and finishing work
     * here; any message other than "true" is ignored and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSuccessResult(MessageEvent messageEvent) {
        if ("true".equals(messageEvent.getMessage())) {
            startActivity(new Intent(this, HomeActivity.class));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews so the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝返回结果码
     */
    private static final int SDK_PAY_FLAG = 19;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * only SDK_PAY_FLAG messages from the Alipay thread are acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals("9000", resultStatus)) {
                        // On "9000" HomeActivity is started without finishing this screen or
                        // setting a result, unlike wxSuccessResult; "6001" and every other status
                        // only show a toast.
                        startActivity(new Intent(PayActivity.this, HomeActivity.class));
                    } else if ("6001".equals(resultStatus)) {
                        Toast.makeText(mContext, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败，请到订单记录查看！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
