/*
 * Shows one car-wash order and lets the user pay for it, cancel it, get a refund or rate it.
 * actionStart passes the order id as an Intent extra. initViews reads that id, builds the
 * cancel-reason popup and requests the details; the response callback fills the views and saves
 * the order number, total, project id, state, pay type and rating flag in fields. Those fields
 * drive the later actions: the pay button forwards them to OrderPayActivity, a chosen cancel
 * reason either cancels or refunds, and the title's right view opens the rating screens. Each
 * close this class triggers goes through finishActivity, so the caller receives RESULT_OK.
 */
package move.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import move.car.databinding.ActivityOrderDetailsBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.adapter.BaseImageAdapter;
import move.car.ui.main.activity.AppraiseActivity;
import move.car.ui.main.activity.AppraiseDetailsActivity;
import move.car.ui.main.activity.OrderPayActivity;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;
import move.car.view.SelectMenuPopWindow;

import rx.Subscriber;

public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> {

    /**
     * Read from the "mOrderId" extra in initViews. The details, cancel and balance-refund requests
     * are all keyed by it.
     */
    private String mOrderId;//订单id
    /**
     * Stays "0" until the details response replaces it with the item id. Its only use is as the
     * last argument to OrderPayActivity.
     */
    private String mProjectId = "0";// 项目id
    /**
     * orderNumber and orderTotal are null until the details arrive; the total is the string form
     * of the response's number. The WeChat refund and aliRepay are keyed by the order number, not
     * the order id.
     */
    private String orderNumber;
    private String orderTotal;
    /**
     * Created in initCancelPop, which initViews calls before it attaches the cancel listener, so
     * the null check in that listener passes.
     */
    private SelectMenuPopWindow menuPopWindow;
    /**
     * Server state code as a string, handled by the switch as "1" to "6". It is null until the
     * details load, and it decides which controls show and whether a chosen reason cancels or
     * refunds.
     */
    private String order_state;
    /**
     * 1, 2 and 3 select aliRepay, weChatRepay and balanceRepay in rePay. It is 0 until loaded,
     * which matches no case.
     */
    private int payType;
    /**
     * Starts at -1 so that, before the details arrive, a tap on the right view opens
     * AppraiseDetailsActivity; only 0 leads to AppraiseActivity.
     */
    private int isEvaluation = -1;

    /**
     * Uses startActivityForResult so the caller's onActivityResult sees RESULT_OK with this
     * requestCode after finishActivity. The extra key must match the one read in initViews.
     */
    public static void actionStart(Activity activity, String orderId, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("mOrderId", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Begins a method trace named "OrderDetails"; onDestroy stops it.
        Debug.startMethodTracing("OrderDetails");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }


    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("订单详情", DEFAULT_TITLE_TEXT_COLOR);
        // The listener is attached at once, but the right view's text is set only for state "5".
        // The branch reads isEvaluation at tap time, so it follows the last loaded value.
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEvaluation == 0) {
                    AppraiseActivity.actionStart(OrderDetailsActivity.this, mOrderId);
                }
                else {
                    AppraiseDetailsActivity.actionStart(OrderDetailsActivity.this, mOrderId);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Must run before initOrderDetails and before any tap handler, since all of them read
        // mOrderId.
        mOrderId = getIntent().getStringExtra("mOrderId");
        // 初始化菜单弹出窗口
        initCancelPop();
        initOrderDetails();
        // Reads the fields at tap time. If tapped before the details load, orderNumber and
        // orderTotal are still null and mProjectId is "0".
        mDataBinding.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPayActivity.actionStart(OrderDetailsActivity.this, mOrderId, orderNumber, orderTotal, mProjectId);
            }
        });
        mDataBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopWindow != null) {
                    menuPopWindow.showPopupWindow(mDataBinding.getRoot());
                    // Dims the window while the popup is open; the dismiss listener set in
                    // initCancelPop puts the alpha back to 1.
                    backgroundAlpha(0.5f);
                }
            }
        });
    }

    /**
     * 弹出取消菜单
     */
    private void initCancelPop() {
        // The reasons appear in this order. The chosen text itself, not its position, is what
        // cancelOrder sends to the server.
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
            public void onClickSelectItem(String name, int position) {
                // In state "1" the order is cancelled with the reason. In any other state,
                // including null before the details load, the reason is dropped and rePay starts a
                // refund chosen by payType.
                if ("1".equals(order_state)) {
                    cancelOrder(name);
                }
                else {
                    rePay();
                }
            }
        });
        menuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the alpha set to 0.5 when the popup opened, however the popup is
                // closed.
                backgroundAlpha(1f);
            }
        });
    }

    private void initOrderDetails() {
        // Requests the order from updateOrderStatus; ProgressSubscriber delivers the result to
        // onNext. A response whose isSucess is not "true" leaves every field and view unchanged.
        RetrofitManager
                .toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateOrderStatus(mOrderId),
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<OrderDetailsBean>() {
                            @Override
                            public void onNext(final OrderDetailsBean orderDetailsBean) {
                                if ("true".equals(orderDetailsBean.getIsSucess())) {
                                    OrderDetailsBean.DataBean dataBean = orderDetailsBean.getData();
                                    // These values are stored before any view is filled because
                                    // the pay button, the cancel popup and the right view read
                                    // them later.
                                    mProjectId = dataBean.getItemId();
                                    Log.i("mProjectId", mProjectId + "==");
                                    orderNumber = dataBean.getOrderNumber();
                                    order_state = dataBean.getOrderState();
                                    orderTotal = String.valueOf(dataBean.getOrderTotal());
                                    payType = dataBean.getPayType();
                                    isEvaluation = dataBean.getIsEvaluation();
                                    // Order type "0" shows the order time; any other type, null
                                    // included, shows the appointment time.
                                    if ("0".equals(dataBean.getOrderType())) {
                                        mDataBinding.orderTime.setText("订单时间：" + dataBean.getOrderTime());
                                    }
                                    else {
                                        mDataBinding.orderTime.setText("预约时间：" + dataBean.getAppointmenttime());
                                    }
                                    mDataBinding.orderItem.setText("服务项目：" + dataBean.getItemName());
                                    mDataBinding.serviceName.setText("服务人员：" + dataBean.getDisplayUserName());
                                    // The picture path is appended to the server base address. If
                                    // the load fails, Glide shows the default head icon.
                                    Glide.with(mContext)
                                            .load("https://api.carservice.example/" + dataBean.getPicture())
                                            .error(R.drawable.ic_vector_head)
                                            .into(mDataBinding.imageHead);
                                    mDataBinding.serviceId.setText("车辆编号：" + dataBean.getStaffid());
                                    mDataBinding.star.setStar(dataBean.getStart(), false);
                                    // The rating view is made unclickable so the score shown from
                                    // the response cannot be changed here.
                                    mDataBinding.star.setClickable(false);

                                    mDataBinding.orderNumber.setText("订单编号：" + dataBean.getOrderNumber());
                                    // Values are joined with "-"; string concatenation prints a
                                    // missing value as "null", for example "A123-null-red-SUV".
                                    mDataBinding.carMessage.setText("车辆信息：" + dataBean.getCarNumber()
                                            + "-" + dataBean.getVehicleName()
                                            + "-" + dataBean.getCarColor()
                                            + "-" + dataBean.getCarModel());
                                    // An empty list leaves this section hidden and its
                                    // RecyclerView without an adapter. getFrontPictrue must return
                                    // a list, because size is called on it.
                                    if (dataBean.getFrontPictrue().size() > 0) {
                                        mDataBinding.after.setVisibility(View.VISIBLE);
                                        // Four images per row.
                                        mDataBinding.recyclerViewBefore.setLayoutManager(new GridLayoutManager(mContext, 4));
                                        mDataBinding.recyclerViewBefore.addItemDecoration(new DividerGridItemDecoration(mContext));
                                        // Final so the click listener can hand the same URL list
                                        // to ImageShowActivity. The tapped position indexes this list
                                        // because the adapter is built from it.
                                        final ArrayList<String> list = new ArrayList<>();
                                        for (int i = 0; i < dataBean.getFrontPictrue().size(); i++) {
                                            list.add("https://api.carservice.example/" + dataBean.getFrontPictrue().get(i));
                                        }
                                        BaseImageAdapter adapter = new BaseImageAdapter(list);
                                        mDataBinding.recyclerViewBefore.setAdapter(adapter);
                                        mDataBinding.recyclerViewBefore.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerViewBefore) {
                                            @Override
                                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                                Intent intent = new Intent(OrderDetailsActivity.this, ImageShowActivity.class);
                                                intent.putStringArrayListExtra("imglist", list);
                                                intent.putExtra("item", vh.getLayoutPosition());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // Builds the second picture list the same way, with its own
                                    // grid, URL list and click listener. The listener hands the
                                    // viewer this list and the tapped position.
                                    if (dataBean.getBihendPictrue().size() > 0) {
                                        mDataBinding.before.setVisibility(View.VISIBLE);
                                        mDataBinding.recyclerViewAfter.setLayoutManager(new GridLayoutManager(mContext, 4));
                                        mDataBinding.recyclerViewAfter.addItemDecoration(new DividerGridItemDecoration(mContext));
                                        final ArrayList<String> list = new ArrayList<>();
                                        for (int i = 0; i < dataBean.getBihendPictrue().size(); i++) {
                                            list.add("https://api.carservice.example/" + dataBean.getBihendPictrue().get(i));
                                        }
                                        BaseImageAdapter adapter = new BaseImageAdapter(list);
                                        mDataBinding.recyclerViewAfter.setAdapter(adapter);
                                        mDataBinding.recyclerViewAfter.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerViewAfter) {
                                            @Override
                                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                                Intent intent = new Intent(OrderDetailsActivity.this, ImageShowActivity.class);
                                                intent.putStringArrayListExtra("imglist", list);
                                                intent.putExtra("item", vh.getLayoutPosition());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // Runs after the fields are saved. Cases "1" to "3" keep the
                                    // cancel row visible; "1" alone shows pay and the placeholder.
                                    // Cases "4", "5", "6" and the default change only the service
                                    // panel and the cancel row, so pay, cancel and placeholder
                                    // keep whatever state they already had.
                                    switch (order_state) {
                                        case "1"://待支付
                                            mDataBinding.llCancel.setVisibility(View.VISIBLE);
                                            mDataBinding.service.setVisibility(View.GONE);
                                            mDataBinding.pay.setVisibility(View.VISIBLE);
                                            mDataBinding.cancel.setVisibility(View.VISIBLE);
                                            mDataBinding.placeholder.setVisibility(View.VISIBLE);
                                            mDataBinding.orderStatue.setText("订单状态：待支付");
                                            break;
                                        case "2"://待接单
                                            mDataBinding.llCancel.setVisibility(View.VISIBLE);
                                            mDataBinding.pay.setVisibility(View.GONE);
                                            mDataBinding.service.setVisibility(View.GONE);
                                            mDataBinding.cancel.setVisibility(View.VISIBLE);
                                            mDataBinding.placeholder.setVisibility(View.GONE);
                                            mDataBinding.orderStatue.setText("订单状态：待接单");
                                            break;
                                        case "3"://已接单
                                            mDataBinding.llCancel.setVisibility(View.VISIBLE);
                                            mDataBinding.pay.setVisibility(View.GONE);
                                            mDataBinding.service.setVisibility(View.VISIBLE);
                                            mDataBinding.placeholder.setVisibility(View.GONE);
                                            mDataBinding.cancel.setVisibility(View.VISIBLE);
                                            mDataBinding.orderStatue.setText("订单状态：已接单");
                                            break;
                                        case "4"://进行中
                                            mDataBinding.service.setVisibility(View.VISIBLE);
                                            mDataBinding.llCancel.setVisibility(View.GONE);
                                            mDataBinding.orderStatue.setText("订单状态：进行中");
                                            break;
                                        case "5"://已完成
                                            // The label matches the branch in setupTitle: 0 offers
                                            // a new rating, and any other value shows the existing
                                            // one.
                                            if (isEvaluation == 0) {
                                                getRightView().setText("评价");
                                            }
                                            else {
                                                getRightView().setText("查看");
                                            }
                                            mDataBinding.service.setVisibility(View.VISIBLE);
                                            mDataBinding.llCancel.setVisibility(View.GONE);
                                            mDataBinding.orderStatue.setText("订单状态：已完成");
                                            break;
                                        case "6"://已取消
                                            mDataBinding.orderStatue.setText("订单状态：已取消");
                                            mDataBinding.service.setVisibility(View.GONE);
                                            mDataBinding.llCancel.setVisibility(View.GONE);
                                            break;
                                        default:
                                            // Any unlisted state code shows the service panel and
                                            // hides the cancel row.
                                            mDataBinding.service.setVisibility(View.VISIBLE);
                                            mDataBinding.llCancel.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                            }
                        }));
    }

    /*取消订单*/
    private void cancelOrder(String reason) {
        // Sends the reason as both of the first two arguments, together with the user id and the
        // order id. Success and failure each show a toast and then call finishActivity, so the
        // caller gets RESULT_OK either way.
        RetrofitManager
                .toSubscribe(ApiClient
                                .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                                .uploadCancelOrder(reason, reason, UserUtils.getUserId(this), mOrderId),
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CancelOrderBean>() {
                            @Override
                            public void onNext(CancelOrderBean cancelOrderBean) {
                                if ("true".equals(cancelOrderBean.getIsSucess())) {
                                    Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
                                    finishActivity();
                                }
                                else {
                                    Toast.makeText(mContext, "取消失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                                    finishActivity();
                                }
                            }
                        }));
    }

    /**
     * Uses a plain Subscriber, so no progress dialog is shown. A failed request or a refused refund
     * shows a toast and the screen stays open.
     */
    private void weChatRepay() {
        // The refund is keyed by the user id and orderNumber, so it needs the details to have
        // loaded.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .wechatRepay(UserUtils.getUserId(this), orderNumber), new Subscriber<WeChatRepayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is empty; only errors and the response are handled.
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(WeChatRepayBean rePayBean) {
                if (!"true".equals(rePayBean.getIsSucess())) {
                    Toast.makeText(mContext, rePayBean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both buttons of the success dialog dismiss it and close with RESULT_OK.
                DialogUtils.successDialog(OrderDetailsActivity.this, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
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
        });
    }

    /**
     * Unlike the other two refunds, this one goes through ProgressSubscriber and is keyed by
     * mOrderId alone, not by the order number.
     */
    private void balanceRepay() {
        RetrofitManager.
                toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                                .updateBalanceRefund(mOrderId),
                        new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                // A refused refund shows the server's message and keeps the screen
                                // open. On success it shows the same dialog as the other refunds,
                                // and both of its buttons close with RESULT_OK.
                                if (!"true".equals(baseBean.getIsSucess())) {
                                    Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                DialogUtils.successDialog(OrderDetailsActivity.this, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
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
                        }));
    }

    /**
     * Like weChatRepay, this uses a plain Subscriber: there is no progress dialog, and a failed
     * request or a refused refund shows a toast.
     */
    private void aliRepay() {
        // Keyed by the user id and orderNumber, so it relies on the details having loaded.
        RetrofitManager.toSubscribe(ApiClient
                        .getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .refunPay(UserUtils.getUserId(this), orderNumber),
                new Subscriber<RePayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RePayBean rePayBean) {
                        // A refused refund shows the server's message and returns early. Otherwise
                        // the success dialog is shown, and either button dismisses it and closes
                        // the screen.
                        if (!"true".equals(rePayBean.getIsSucess())) {
                            Toast.makeText(mContext, rePayBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DialogUtils.successDialog(OrderDetailsActivity.this, "温馨提示", "恭喜您，已成功退款", new SweetAlertDialog.OnSweetClickListener() {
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
                });
    }

    /**
     * Sets RESULT_OK before finish so the result reaches the caller that used actionStart. Every
     * close in this class goes through here, including a failed cancel.
     */
    private void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    private void rePay() {
        // Maps 1, 2 and 3 to the three refund calls. Any other value, such as the default 0 before
        // the details load, starts no request.
        switch (payType) {
            case 1:
                aliRepay();
                break;
            case 2:
                weChatRepay();
                break;
            case 3:
                balanceRepay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the method trace begun in onCreate, after the superclass has finished its own
        // teardown.
        Debug.stopMethodTracing();
    }
}
