/*
 * Shows a two-column list of service areas fetched from the server, with the caller's current
 * location as a header. The caller passes that location in as the "current" extra. Pull-to-refresh
 * and load-more are routed to the base class, which calls loadListData to run the request. Tapping
 * an area returns its address and areaCode to the caller with RESULT_OK and closes the screen.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import move.car.bean.OpenAddressBean;
import move.car.databinding.ActivityOpenAreaBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.OpenAreaAdapter;
import move.car.view.DividerGridItemDecoration;

public class OpenAreaActivity extends BaseActivity<ActivityOpenAreaBinding> implements SpringView.OnFreshListener {

    public static final int REQUEST_CODE = 291;
    private List<OpenAddressBean.DataBean> mList;
    private OpenAreaAdapter openAreaAdapter;
    /**
     * Never changed here, so the base-class refresh and load-more calls always receive true.
     */
    private boolean isEnd = true;
    /**
     * Location text supplied by the caller, used only for the header label.
     */
    private String current;


    public static void actionStart(Activity activity, String current, int requestCode) {
        Intent intent = new Intent(activity, OpenAreaActivity.class);
        intent.putExtra("current", current);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("开通区域", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        current = getIntent().getStringExtra("current");
        // A missing or empty extra shows the location-failed text instead of a position.
        if (TextUtils.isEmpty(current)) {
            mDataBinding.current.setText("定位失败");
        } else {
            mDataBinding.current.setText("当前位置：" + current);
        }
        mList = new ArrayList<>();
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        // Two columns, with grid dividers drawn by DividerGridItemDecoration.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        // The adapter is built on mList, the same list that loadListData appends to and that
        // clicks index into.
        openAreaAdapter = new OpenAreaAdapter(mList);
        mDataBinding.recyclerView.setAdapter(openAreaAdapter);
        setListData(mList);
        initLoadData();
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Adapter positions are looked up directly in mList.
                OpenAddressBean.DataBean dataBean = mList.get(vh.getLayoutPosition());
                Intent intent = new Intent();
                intent.putExtra("address", dataBean.getAddress());
                intent.putExtra("areaCode", dataBean.getAreaCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_area;
    }

    @Override
    public void onRefresh() {
        // Both pull directions go to the base-class overloads, passing isEnd.
        onRefresh(isEnd);
    }

    @Override
    public void onLoadmore() {
        onLoadMore(isEnd);
    }

    @Override
    protected void loadListData(int page) {
        // The request takes no arguments, so every refresh or load-more fetches the same list.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateOpenAddressList(), new ProgressSubscriber<OpenAddressBean>(mContext, new SubscriberOnNextListener<OpenAddressBean>() {
            @Override
            public void onNext(OpenAddressBean result) {
                // The header and footer are stopped before success is checked, so they stop even
                // when the server reports failure.
                mDataBinding.springView.onFinishFreshAndLoad();
                if ("true".equals(result.getIsSucess())) {
                    // The response is appended to mList, and the adapter is notified so the grid
                    // redraws.
                    mList.addAll(result.getData());
                    openAreaAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
    }
}
