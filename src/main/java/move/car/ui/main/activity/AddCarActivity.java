/*
 * Edits one vehicle for the current user through a form that the caller opens for a result. When
 * "from" is "2", the fields are prefilled from the passed DataBean, and a panel with delete and
 * set-default actions is shown. The brand and the plate number come from separate picker
 * activities, routed back through onActivityResult by request codes 101 and 111. The type and
 * colour come from popups; the type list is fetched from the server and also yields vehicleTypeId.
 * Every successful server action (update, delete, set default) sets RESULT_OK and finishes.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import move.car.bean.CarTypeBean;
import move.car.bean.MyCarListBean;
import move.car.databinding.ActivityAddCarBinding;
import move.car.utils.UserUtils;
import move.car.view.SelectMenuPopWindow;

import rx.Subscriber;

public class AddCarActivity extends BaseActivity<ActivityAddCarBinding> {

    /**
     * Set from the brand picker's result. The submit listener reads the brand from the text view
     * into a local of the same name, so this field is not what gets sent.
     */
    private String carBrand;
    private SelectMenuPopWindow mPopWindow;//车辆颜色
    /**
     * Null until the server's type list arrives in initCarType. The type click listener checks for
     * null for this reason.
     */
    private SelectMenuPopWindow mCarTypePop;//车辆类型
    /**
     * Type names in the server's order, so a popup position also indexes result.getData() when
     * looking up the type id.
     */
    private List<String> mListData;
    private String vehicleTypeId;
    /**
     * Overwritten in initViews by the "id" extra. That value is sent to updateVehicle, deleteCar
     * and setDefaultCar.
     */
    private String id = "";
    private String from;
    /**
     * Filled only when "from" is "2".
     */
    private MyCarListBean.DataBean mData;

    /**
     * The caller's requestCode is echoed back. The caller receives RESULT_OK after any successful
     * update, delete or set-default.
     */
    public static void actionStart(Activity context, String id, String from, MyCarListBean.DataBean data, int requestCode) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        intent.putExtra("data", data);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("车辆信息", DEFAULT_TITLE_TEXT_COLOR);
        getRightView().setText("提交");
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carNum = mDataBinding.carNumber.getText().toString();
                String carBrand = mDataBinding.carBrand.getText().toString();
                String carType = mDataBinding.carType.getText().toString();
                String carColor = mDataBinding.carColor.getText().toString();
                // Fields are checked in form order, and the first empty one shows its toast and
                // stops the submit. Example: plate filled but brand empty shows "请选择车辆品牌" and
                // sends nothing, even if type and colour are also empty.
                if (TextUtils.isEmpty(carNum)) {
                    Toast.makeText(AddCarActivity.this, "请输入车牌号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(carBrand)) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆品牌", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(carType)) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(carColor)) {
                    Toast.makeText(AddCarActivity.this, "请选择车辆颜色", Toast.LENGTH_SHORT).show();
                } else {
                    // The user id comes from UserUtils at submit time, not from the intent.
                    update(carBrand, carNum, carType, carColor, UserUtils.getUserId(mContext));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        mListData = new ArrayList<>();
        // The type request is asynchronous, so mCarTypePop may still be null when the user taps
        // the type field.
        initCarType();
        initPop();
        // Edit mode prefills all four fields. The cast below relies on the caller having passed a
        // DataBean as the "data" extra.
        if ("2".equals(from)) {
            mDataBinding.llDef.setVisibility(View.VISIBLE);
            mData = (MyCarListBean.DataBean) getIntent().getSerializableExtra("data");
            mDataBinding.carColor.setText(mData.getVehicleColor());
            mDataBinding.carNumber.setText(mData.getCarNumber());
            mDataBinding.carBrand.setText(mData.getVehicleName());
            mDataBinding.carType.setText(mData.getVehicleType());
        }
        mDataBinding.carColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour popup is built synchronously in initPop, so no null check is needed
                // here.
                mPopWindow.showPopupWindow(mDataBinding.getRoot());
            }
        });
        mDataBinding.carType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCarTypePop != null) {
                    mCarTypePop.showPopupWindow(mDataBinding.getRoot());
                }
            }
        });

        mDataBinding.carBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request codes 101 (brand) and 111 (plate) must match the cases in
                // onActivityResult.
                CarMoudleActivity.actionStart(AddCarActivity.this, 101);
            }
        });
        mDataBinding.carNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCarNumActivity.actionStart(AddCarActivity.this, 111);
            }
        });
        mDataBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the vehicle id from the intent. Success is judged only by isSucess
                // being the string "true".
                RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).deleteCar(id),
                        new ProgressSubscriber<BaseBean>(mContext, new SubscriberOnNextListener<BaseBean>() {
                            @Override
                            public void onNext(BaseBean result) {
                                if ("true".equals(result.getIsSucess())) {
                                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
        mDataBinding.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends both the vehicle id and the current user id.
                RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).setDefaultCar(id, UserUtils.getUserId(mContext)),
                        new ProgressSubscriber<BaseBean>(mContext, new SubscriberOnNextListener<BaseBean>() {
                            @Override
                            public void onNext(BaseBean result) {
                                if ("true".equals(result.getIsSucess())) {
                                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Toast.makeText(AddCarActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
            }
        });
    }

    /**
     * The server message is toasted on both success and failure. Only success sets RESULT_OK and
     * closes the screen.
     */
    private void update(String carBrand, String carNum, String carType, String carColor, String userId) {
        // vehicleTypeId is set only when a type is picked from the popup. If the user never picks
        // one, it is sent as null.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateVehicle(id, carBrand, carType, vehicleTypeId, carColor, carNum, userId),
                new ProgressSubscriber<BaseBean>(mContext, new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            Toast.makeText(AddCarActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(AddCarActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    private void initCarType() {
        // Uses a plain Subscriber rather than ProgressSubscriber, so no progress is shown. Errors
        // are reported here with a toast, and onCompleted does nothing.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateCarType(), new Subscriber<CarTypeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AddCarActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(final CarTypeBean result) {
                if ("true".equals(result.getIsSucess())) {
                    // Names are appended in the server's order. This keeps mListData index-aligned
                    // with result.getData() for the id lookup at selection.
                    for (int i = 0; i < result.getData().size(); i++) {
                        mListData.add(result.getData().get(i).getVehicleNo());
                    }
                    // The popup is created even for an empty result, but a list and listener are
                    // bound only when at least one type came back.
                    mCarTypePop = new SelectMenuPopWindow(AddCarActivity.this);
                    if (mListData.size() > 0) {
                        mCarTypePop.bindingList(mListData);
                        mCarTypePop.setOnClickSelectListener(new SelectMenuPopWindow.OnClickSelectListener() {
                            @Override
                            public void onClickSelectItem(String itemName, int position) {
                                String typeName = mListData.get(position);
                                // The same position picks both the shown name and the id sent
                                // later as vehicleTypeId.
                                vehicleTypeId = result.getData().get(position).getId();
                                mDataBinding.carType.setText(typeName);
                            }
                        });
                    }

                }
            }
        });
    }

    private void initPop() {
        // Declared final so the selection listener can read the chosen colour by position.
        final List<String> list = new ArrayList<>();
        list.add("红色");
        list.add("黄色");
        list.add("绿色");
        list.add("蓝色");
        list.add("棕色");
        list.add("白色");
        list.add("银色");
        list.add("黑色");
        list.add("金色");
        list.add("其他");
        mPopWindow = new SelectMenuPopWindow(this);
        mPopWindow.bindingList(list);
        mPopWindow.setOnClickSelectListener(new SelectMenuPopWindow.OnClickSelectListener() {
            @Override
            public void onClickSelectItem(String itemName, int position) {
                mDataBinding.carColor.setText(list.get(position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The brand picker returns its choice under "name". It is kept in carBrand and
                    // shown in the form.
                    carBrand = data.getStringExtra("name");
                    mDataBinding.carBrand.setText(carBrand);
                    break;
                case 111:
                    // The plate picker returns its value under "carNum".
                    mDataBinding.carNumber.setText(data.getStringExtra("carNum"));
                    break;
            }
        }
    }
}
