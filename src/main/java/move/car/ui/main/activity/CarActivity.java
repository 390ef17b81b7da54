/*
 * Lists the signed-in user's cars in a pull-to-refresh list and lets the user add more. The list
 * works in two modes, chosen by the "from" extra. In mode "2", tapping a car returns its details
 * to the caller and closes the screen. In other modes, taps do nothing here. The paging hooks of
 * the pull view pass through the base activity, which calls loadListData; each load appends the
 * server's cars to the list the adapter holds. When the add-car screen returns OK, the list is
 * refreshed.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.MyCarListBean;
import move.car.databinding.ActivityCarBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.MyCarListAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

public class CarActivity extends BaseActivity<ActivityCarBinding> implements SpringView.OnFreshListener {

/**
 * Request code for the add-car screen, matched in onActivityResult.
 */
public static final int REQUEST_CODE = 292;

/**
 * Passed on every refresh and load-more call to the base class's onRefresh and onLoadMore.
 */
private boolean isEnd = true;
private MyCarListAdapter myCarListAdapter;
private List<MyCarListBean.DataBean> mList;

// "2": 选择车辆后返回车辆信息
private String from = "1";

/**
 * Opens the list for a result, so a caller using mode "2" gets the picked car in onActivityResult.
 */
public static void actionStart(Activity activity, String from, int requestCode) {
        Intent intent = new Intent(activity, CarActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
        }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Override
protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("我的车辆", DEFAULT_TITLE_TEXT_COLOR);
        getRightView().setText("添加");
        getRightView().setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // 跳转至添加车辆页面
        AddCarActivity.actionStart(CarActivity.this, "", "1", null, REQUEST_CODE);
        }
        });
        }

@Override
protected void initViews() {
        // Replaces the default "1" with the caller's mode.
        from = getIntent().getStringExtra("from");
        mList = new ArrayList <> ();

        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        // The adapter also receives the mode, and it keeps the same mList instance filled by
        // loadListData.
        myCarListAdapter = new MyCarListAdapter(mList, this, from);
        mDataBinding.recyclerView.setAdapter(myCarListAdapter);

        // Hands the base class the same list instance that the adapter shows, before the first
        // load starts.
        setListData(mList);
        initLoadData();

        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
@Override
public void onItemClick(RecyclerView.ViewHolder vh) {
        // Only mode "2" reacts to taps; any other mode leaves the tap unhandled here.
        if ("2".equals(from)) {
        MyCarListBean.DataBean data = mList.get(vh.getLayoutPosition());
        // Joins four fields with dashes, for example number, name, colour and type become
        // "number-name-colour-type".
        String carMessage = data.getCarNumber() + "-" + data.getVehicleName() + "-" + data.getVehicleColor() + "-" + data.getVehicleType();
        Intent intent = new Intent();
        intent.putExtra("carMessage", carMessage);
        intent.putExtra("VehicleType", data.getVehicleTypeId());
        intent.putExtra("carNum", data.getCarNumber());
        setResult(Activity.RESULT_OK,intent);
        finish();
        }
        }
        });
        }


@Override
protected void loadListData(final int page) {
        // The request carries only the user id, and the result is appended to mList.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateMyCar(UserUtils.getUserId(mContext)),
        new ProgressSubscriber<MyCarListBean> (mContext, new SubscriberOnNextListener<MyCarListBean>() {
@Override
public void onNext(MyCarListBean bean) {
        if ("true".equals(bean.getIsSucess())) {
        // Both branches end the pull animation. A failed reply shows the empty-list view, and a
        // successful one hides it.
        mDataBinding.orderNoData.setVisibility(View.GONE);
        mDataBinding.springView.onFinishFreshAndLoad();
        mList.addAll(bean.getData());
        myCarListAdapter.notifyDataSetChanged();
        } else {
        mDataBinding.orderNoData.setVisibility(View.VISIBLE);
        mDataBinding.springView.onFinishFreshAndLoad();
        }
        }
        }));
        }

@Override
protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
        }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the add-car screen, not some other request, came back with OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
        onRefresh();
        }
        }

@Override
protected int getLayoutId() {
        return R.layout.activity_car;
        }

@Override
public void onRefresh() {
        onRefresh(isEnd);
        }

@Override
public void onLoadmore() {
        onLoadMore(isEnd);
        }
}
