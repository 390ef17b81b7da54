/*
 * Shows an order put together on an earlier screen for confirmation, then submits it. actionStart
 * packs the order into intent extras, and initViews reads them back through receiveData. It then
 * starts three requests that do not wait on one another: one loads the user's name and phone, one
 * lays out the order photos, and one fetches the area's projects to build the item list and total.
 * The confirm button sends those items as JSON with the total to createOrder. On success it hands
 * the new order to OrderPayActivity and closes.
 */
package move.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.AreaProjectBean;
import move.car.bean.CreateOrderBean;
import move.car.bean.PersonDataBean;
import move.car.bean.UpdateImageBean;
import move.car.databinding.ActivityOrderConfirmBinding;
import move.car.entity.orderPhoto.OrderItem;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.adapter.OrderImageAdapter;
import move.car.ui.main.activity.OrderPayActivity;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

import rx.Subscriber;

public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> {

    /**
     * Order details read from the intent and sent unchanged to createOrder. Longitude and Latitude
     * also choose the area whose projects generateOrder loads.
     */
    private String OrderType, CarNumber, appointmentTime, Address, orderRemark, Longitude, Latitude, areaCode;

    private String OrderTime = "", AppointmentTime = "";

    /**
     * Image file names from the intent. initBanner adds the server prefix to display them.
     */
    private ArrayList<String> mImageList;

    /**
     * Ids of the chosen projects. generateOrder keeps only the area projects whose id is here, and
     * a successful order passes the ids to the pay screen joined by commas, e.g. 3 and 7 as "3,7".
     */
    private ArrayList<String> mOrderIds;

    /**
     * One OrderItem per matching project, added by generateOrder and sent as the orderItems JSON.
     */
    private List<OrderItem> mOrderItemList;

    /**
     * Running total from 0.0, increased through add once per matching project.
     */
    private double mPrice;

    /**
     * Every argument becomes an intent extra. The keys must match those read in receiveData.
     * orderIds and imageList are stored as string array lists.
     */
    public static void actionStart(Activity activity,
                                   String Longitude, String Latitude, String CarNumber,
                                   String OrderType, String appointmentTime, String Address,
                                   String orderRemark, ArrayList<String> orderIds, ArrayList<String> imageList, String areaCode) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("Longitude", Longitude);
        intent.putExtra("Latitude", Latitude);
        intent.putExtra("CarNumber", CarNumber);
        intent.putExtra("OrderType", OrderType);
        intent.putExtra("appointmentTime", appointmentTime);
        intent.putExtra("Address", Address);
        intent.putExtra("orderRemark", orderRemark);
        intent.putStringArrayListExtra("mOrderIds", orderIds);
        intent.putStringArrayListExtra("mImageList", imageList);
        intent.putExtra("areaCode", areaCode);
        activity.startActivity(intent);
    }

    /**
     * Starts the lists empty. receiveData later swaps mOrderIds and mImageList for the intent's
     * lists, while mOrderItemList keeps this instance.
     */
    @Override
    protected void initFieldBeforeMethods() {
        mOrderIds = new ArrayList<>();
        mImageList = new ArrayList<>();
        mOrderItemList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("订单确认", DEFAULT_TITLE_TEXT_COLOR);
    }

    /**
     * receiveData must run first, as initBanner and generateOrder read the coordinates and lists
     * it sets.
     */
    @Override
    protected void initViews() {
        receiveData();
        loadPersonData();
        initBanner();
        generateOrder();

        mDataBinding.determineOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();

                if (mImageList.size() > 0) {
                    List<UpdateImageBean> imageBeans = new ArrayList<>();
                    for (int i = 0; i < mImageList.size(); i++) {
                        UpdateImageBean updateImageBean = new UpdateImageBean();
                        updateImageBean.setImageFileName(mImageList.get(i));
                        imageBeans.add(updateImageBean);
                    }
                    String imageJson = gson.toJson(imageBeans);
                }

                // Serialises the items generateOrder has added by the time of the tap, and the
                // total sent is mPrice at that moment.
                String orderItems = gson.toJson(mOrderItemList);
                RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .createOrder(Longitude, Latitude, Address, CarNumber, OrderType, appointmentTime, orderItems, String.valueOf(mPrice),
                                UserUtils.getUserId(mContext), orderRemark, areaCode, ""), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CreateOrderBean>() {
                    @Override
                    public void onNext(CreateOrderBean result) {
                        Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                        // The server message is toasted whatever the outcome. Only isSucess "true"
                        // opens the pay screen with the new order's id and number and closes this
                        // one.
                        if ("true".equals(result.getIsSucess())) {
                            OrderPayActivity.actionStart(OrderConfirmActivity.this, result.getData().getId(),
                                    result.getData().getOrderNumber(), String.valueOf(mPrice), TextUtils.join(",", mOrderIds));
                            finish();
                        }
                    }
                }));
            }
        });
    }

    /**
     * Makes the order's items from the chosen ids with the area's list: their names show, and
     * their prices add up to the total.
     */
    private void generateOrder() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateAreaProject(Longitude, Latitude), new Subscriber<AreaProjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AreaProjectBean result) {
                if ("true".equals(result.getIsSucess())) {
                    // Default and feature projects are searched as one list, so a chosen id
                    // matches in either group.
                    List<AreaProjectBean.DataBean.DefaultsBean> items = new ArrayList<>(result.getData().getDefaults());
                    items.addAll(result.getData().getFeatures());
                    StringBuilder names = new StringBuilder();
                    for (AreaProjectBean.DataBean.DefaultsBean item : items) {
                        if (mOrderIds.contains(item.getId())) {
                            mOrderItemList.add(new OrderItem(item.getId()));
                            names.append(item.getItemName()).append(" ");
                            // add sums through BigDecimal, so decimal prices avoid binary
                            // rounding: 0.1 plus "0.2" gives 0.3, not 0.30000000000000004.
                            mPrice = OrderConfirmActivity.add(mPrice, item.getItemPrice());
                        }
                    }
                    // Each name is followed by a space, so the text reads e.g. 清洗项目：A B 合计12.5元.
                    mDataBinding.orderItem.setText("清洗项目：" + names + "合计" + mPrice + "元");
                }
            }
        });
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1,String v2) {
        // Double.toString gives the shortest decimal text for v1, so 0.1 enters as exactly 0.1
        // instead of the binary value new BigDecimal(0.1) would hold. v2 must be a decimal string,
        // or the constructor throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    private void receiveData() {
        Intent intent = getIntent();
        Longitude = intent.getStringExtra("Longitude");
        Latitude = intent.getStringExtra("Latitude");
        CarNumber = intent.getStringExtra("CarNumber");
        OrderType = intent.getStringExtra("OrderType");
        appointmentTime = intent.getStringExtra("appointmentTime");
        Address = intent.getStringExtra("Address");
        orderRemark = intent.getStringExtra("orderRemark");
        // These replace the empty lists from initFieldBeforeMethods with the ones actionStart
        // stored.
        mOrderIds = intent.getStringArrayListExtra("mOrderIds");
        mImageList = intent.getStringArrayListExtra("mImageList");
        areaCode = getIntent().getStringExtra("areaCode");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        OrderTime = sdf.format(new Date(System.currentTimeMillis()));
        // No appointment time hides the time row, and an empty remark shows 无 instead.
        if (TextUtils.isEmpty(appointmentTime)) {
            mDataBinding.time.setVisibility(View.GONE);
        } else {
            mDataBinding.time.setText("预约时间：" + appointmentTime);
        }

        mDataBinding.orderAddress.setText("车辆位置：" + Address);
        mDataBinding.orderNumberPlate.setText("车辆信息：" + CarNumber);
        mDataBinding.orderItem.setText("清洗项目：");

        if (TextUtils.isEmpty(orderRemark)) {
            mDataBinding.orderRemarks.setText("备注：无");
        } else {
            mDataBinding.orderRemarks.setText("备注：" + orderRemark);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Fills the name and phone rows. A refused response leaves them as laid out, and a network
     * error only toasts.
     */
    private void loadPersonData() {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updatePersonData(
                UserUtils.getUserId(this)),
                new Subscriber<PersonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PersonDataBean personDataBean) {
                        if ("true".equals(personDataBean.getIsSucess())) {
                            mDataBinding.orderName.setText("客户姓名：" + personDataBean.getData().getUserName());
                            mDataBinding.orderPhone.setText("联系电话：" + personDataBean.getData().getMobilePhone());
                        }
                    }
                });
    }

    /**
     * Shows the order photos in a three-column grid, each file name prefixed with the server path.
     * With no photos, the grid and the image view are both hidden.
     */
    private void initBanner() {
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));

        if (mImageList.size() > 0) {
            ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                imageUrls.add("https://api.carservice.example/" + mImageList.get(i));
            }

            OrderImageAdapter orderImageAdapter = new OrderImageAdapter(imageUrls);
            mDataBinding.recyclerView.setAdapter(orderImageAdapter);

            mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    Intent intent = new Intent(OrderConfirmActivity.this, ImageShowActivity.class);
                    intent.putStringArrayListExtra("imglist", imageUrls);
                    // The layout position indexes imageUrls, since the adapter shows that list in
                    // order. ImageShowActivity rotates its list so this photo comes first.
                    intent.putExtra("item", vh.getLayoutPosition());
                    OrderConfirmActivity.this.startActivity(intent);
                }
            });
        } else {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.image.setVisibility(View.GONE);
        }
    }
}
