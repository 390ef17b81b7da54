/*
 * Asks the server for service staff by the longitude and latitude passed in, lists them, and
 * returns the tapped person to the caller. The coordinates travel as String extras from
 * actionStart to the request without being parsed. The list is filled once, on open, and a tap
 * finishes the screen at once.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.ServicePersonList;
import move.car.databinding.ActivityServiceUserBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.ServiceUserAdapter;
import move.car.view.DividerGridItemDecoration;

/**
 * Lists the staff working today near the car. The tapped one goes back as "staffId" and
 * "userName" with RESULT_OK.
 */
public class ServiceUserActivity extends BaseActivity<ActivityServiceUserBinding> {
    /**
     * Shared with userAdapter. Tap positions index into it, so the rows and the list must stay in
     * step.
     */
    private List<ServicePersonList.DataBean> mList;
    private ServiceUserAdapter userAdapter;

    /**
     * The coordinates are forwarded to updateServiceList exactly as given. The caller must handle
     * requestCode in onActivityResult.
     */
    public static void actionStart(Activity activity, String longitude, String latitude, int requestCode) {
        Intent intent = new Intent(activity, ServiceUserActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("选择洗车技师", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        userAdapter = new ServiceUserAdapter(mList);
        mDataBinding.recyclerView.setAdapter(userAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position equals the list index, because the list only ever grows by
                // the single addAll below.
                ServicePersonList.DataBean dataBean = mList.get(vh.getLayoutPosition());
                Intent intent = new Intent();
                intent.putExtra("staffId", dataBean.getId());
                intent.putExtra("userName", dataBean.getUserName());
                // RESULT_OK is set only on a tap. Leaving with back gives the caller a cancelled
                // result and no extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateServiceList(getIntent().getStringExtra("longitude"), getIntent().getStringExtra("latitude")),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ServicePersonList>() {
                    @Override
                    public void onNext(ServicePersonList result) {
                        // A failed reply leaves an empty list with nothing to pick, so the user
                        // can only go back.
                        if ("true".equals(result.getIsSucess())) {
                            mList.addAll(result.getData());
                            userAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_user;
    }
}
