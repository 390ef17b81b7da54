/*
 * Lets the user pick service projects for an order, add a note and attach up to five photos, then
 * hands everything to OrderConfirmActivity. initViews reads the order details from the intent,
 * sets up two project lists filled by one location-based request, and the photo strip with its
 * picker. The title's confirm button gathers the selected ids from both adapters. It opens the
 * confirm screen straight away when no photo is held, or first compresses and uploads the photos
 * so their server addresses can go along. mListImageData and the add-photo button's visibility are
 * kept in step through onActivityResult and the adapter's count callback.
 */
package move.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.AreaProjectBean;
import move.car.bean.UploadImageBean;
import move.car.databinding.ActivityProjectListBinding;
import move.car.ui.adapter.GoodsImageEditAdapter;
import move.car.ui.adapter.ProjectListAdapter;
import move.car.ui.adapter.ProjectListsAdapter;
import move.car.util.GlideLoader;
import move.car.utils.BitmapUtils;
import move.car.view.DividerGridItemDecoration;

import okhttp3.RequestBody;

/**
 * 项目列表
 */

public class ProjectListActivity extends BaseActivity<ActivityProjectListBinding> {

    /**
     * Shows the "defaults" projects from mList in recyclerViewCommon; projectListsAdapter shows
     * the "features" projects from mLists in recyclerViewRegion.
     */
    private ProjectListAdapter orderItemAdapter;
    private String OrderAccountID;
    /**
     * Server addresses of the uploaded photos, passed on to OrderConfirmActivity; it is created in
     * initViews and refilled by each successful upload.
     */
    private ArrayList<String> imageAddresses;
    private String Latitude;
    private String Longitude;
    private String CarNumber;
    private String OrderType;
    private String Appointmenttime;
    private String Address;
    private String userName;
    private List<AreaProjectBean.DataBean.DefaultsBean> mList;

    private AreaProjectBean.DataBean data;

    private List<AreaProjectBean.DataBean.FeaturesBean> mLists;
    private ProjectListsAdapter projectListsAdapter;
    /**
     * Passed through unchanged from the caller to OrderConfirmActivity.
     */
    private String areaCode;

    /**
     * Extras are stored under the same names as the parameters and read back in initViews; note
     * the order Latitude, Longitude, areaCode, Address.
     */
    public static void actionStart(Activity activity, String Latitude,
                                   String Longitude,String areaCode, String Address, String CarNumber,
                                   String OrderType, String Appointmenttime, String OrderAccountID, String userName) {
        Intent intent = new Intent(activity, ProjectListActivity.class);
        intent.putExtra("Latitude", Latitude);
        intent.putExtra("Longitude", Longitude);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("Address", Address);
        intent.putExtra("CarNumber", CarNumber);
        intent.putExtra("OrderType", OrderType);
        intent.putExtra("Appointmenttime", Appointmenttime);
        intent.putExtra("OrderAccountID", OrderAccountID);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("服务项目", DEFAULT_TITLE_TEXT_COLOR);
        // The right title button is the screen's submit action.
        getRightView().setText("确定");
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mark = mDataBinding.etDes.getText().toString().trim();

                ArrayList<String> orderIds = new ArrayList<>();
                // Ids from the default list come first, followed by those from the features list.
                orderIds.addAll(orderItemAdapter.getSelectedIds());
                orderIds.addAll(projectListsAdapter.getSelectedIds());
                // At least one id from either list is required before going on.
                if (orderIds.size() <= 0) {
                    Toast.makeText(ProjectListActivity.this, "请至少选择一项服务", Toast.LENGTH_SHORT).show();
                } else {
                    // Any held photo forces the upload path, which opens the confirm screen only
                    // after the server accepts the images.
                    if (mListImageData.size() > 0) {
                        updateImage(mark, orderIds);
                    } else {
                        // Longitude is passed ahead of Latitude, the reverse of this class's own
                        // actionStart. imageAddresses is emptied, as an earlier upload's addresses
                        // belong to photos since removed.
                        imageAddresses.clear();
                        OrderConfirmActivity.actionStart(ProjectListActivity.this, Longitude, Latitude, CarNumber, OrderType,
                                Appointmenttime, Address, mark, orderIds,imageAddresses,areaCode);
                    }
                }
            }
        });
    }

    /**
     * Compresses every path in mListImageData, builds the multipart body from the compressed
     * paths, and uploads it with a progress subscriber. mark and orderIds are carried through the
     * callbacks unchanged.
     */
    private void updateImage(String mark, ArrayList<String> orderIds) {
        BitmapUtils.pictureCompression(mContext, mListImageData, new BitmapUtils.OnPhotoCompressionCallback() {
            @Override
            public void onCompressionCallback(List<String> imagePaths) {
                Map<String, RequestBody> bodyMap = ApiClient.getImageParams("", imagePaths);
                RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .uploadImage(bodyMap), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<UploadImageBean>() {

                    @Override
                    public void onNext(UploadImageBean result) {
                        // Only a "true" reply replaces imageAddresses with the returned list and
                        // moves on, so no earlier upload's addresses survive.
                        if ("true".equals(result.getIsSucess())) {
                            imageAddresses.clear();
                            imageAddresses.addAll(result.getData());
                            OrderConfirmActivity.actionStart(ProjectListActivity.this, Longitude, Latitude, CarNumber, OrderType,
                                    Appointmenttime, Address, mark, orderIds,imageAddresses,areaCode);
                        } else {
                            // On a rejected upload the user stays here with the photos still held,
                            // and the server message is shown.
                            Toast.makeText(ProjectListActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
            }
        });


    }

    @Override
    protected void initViews() {
        // The extras must be read before loadDataCommon, which sends Longitude and Latitude.
        Latitude = getIntent().getStringExtra("Latitude");
        Longitude = getIntent().getStringExtra("Longitude");
        areaCode = getIntent().getStringExtra("areaCode");
        Address = getIntent().getStringExtra("Address");
        CarNumber = getIntent().getStringExtra("CarNumber");
        OrderType = getIntent().getStringExtra("OrderType");
        Appointmenttime = getIntent().getStringExtra("Appointmenttime");
        OrderAccountID = getIntent().getStringExtra("OrderAccountID");
        userName = getIntent().getStringExtra("userName");
        // Created before any list or request so that the confirm button and the upload callback
        // always find a list.
        imageAddresses = new ArrayList<>();
        mList = new ArrayList<>();
        orderItemAdapter = new ProjectListAdapter(mList);
        mDataBinding.recyclerViewCommon.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerViewCommon.addItemDecoration(new DividerGridItemDecoration(mContext));
        mDataBinding.recyclerViewCommon.setAdapter(orderItemAdapter);
        mLists = new ArrayList<>();
        projectListsAdapter = new ProjectListsAdapter(mLists);
        mDataBinding.recyclerViewRegion.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerViewRegion.addItemDecoration(new DividerGridItemDecoration(mContext));
        mDataBinding.recyclerViewRegion.setAdapter(projectListsAdapter);
        // Runs after both adapters are attached so their redraw on arrival has views to update.
        loadDataCommon();
        // Must run before the listeners below, which read mListImageData and mImageEditAdapter.
        initGoodsImage();
        mDataBinding.llAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows only the remaining slots, e.g. two held photos leave 5 - 2 =
                // 3.
                ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                        .mutiSelectMaxSize(5 - mListImageData.size())
                        .requestCode(REQUEST_CODE_GOODS_IMAGE)
                        .build();
                ImageSelector.open(ProjectListActivity.this, imageConfig, 1);
            }
        });
        // The adapter reports the new photo count. Dropping below five shows the add button again,
        // and reaching five hides it.
        mImageEditAdapter.setOnImageNumChangeCallback(new GoodsImageEditAdapter.OnImageNumChangeCallback() {
            @Override
            public void onChangeCallback(int num, int position) {
                // 小于5，显示
                if (num < 5 && mDataBinding.llAddPhoto.getVisibility() == View.GONE) {
                    mDataBinding.llAddPhoto.setVisibility(View.VISIBLE);
                }
                if (num == 5) {
                    mDataBinding.llAddPhoto.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Ties the picker result to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_GOODS_IMAGE = 545;
    private List<String> mListImageData;
    private GoodsImageEditAdapter mImageEditAdapter;

    /**
     * mListImageData is the list handed to the photo adapter, and onActivityResult appends picked
     * paths to it.
     */
    private void initGoodsImage() {
        mListImageData = new ArrayList<>();
        mDataBinding.recyclerPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mImageEditAdapter = new GoodsImageEditAdapter(mListImageData);
        mDataBinding.recyclerPhoto.setAdapter(mImageEditAdapter);
    }

    private void loadDataCommon() {
        // Sends Longitude before Latitude; one reply fills both project lists.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                .updateAreaProject(Longitude, Latitude), new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<AreaProjectBean>() {
            @Override
            public void onNext(AreaProjectBean result) {
                if ("true".equals(result.getIsSucess())) {
                    data = result.getData();
                    // Appends rather than replaces; it is called once from initViews, and a reply
                    // whose isSucess is not "true" leaves both lists empty.
                    mList.addAll(data.getDefaults());
                    mLists.addAll(data.getFeatures());
                    orderItemAdapter.notifyDataSetChanged();
                    projectListsAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked paths are added on RESULT_OK, and the add button then shows only while fewer
        // than five photos are held; on any other result it is shown. The adapter is then redrawn
        // from mListImageData.
        if (requestCode == REQUEST_CODE_GOODS_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The picked paths are read from the "select_result" extra.
                mListImageData.addAll(data.getStringArrayListExtra("select_result"));
                mDataBinding.llAddPhoto.setVisibility(mListImageData.size() < 5 ? View.VISIBLE : View.GONE);
            } else {
                mDataBinding.llAddPhoto.setVisibility(View.VISIBLE);
            }
            //刷新数据
            mImageEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_list;
    }

}
