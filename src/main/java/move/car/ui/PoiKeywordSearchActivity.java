/*
 * Opened for a result with a city and a prefilled address: the search field shows the city in its
 * hint and the address as its text, and the user's common addresses load below it. Tapping a row
 * returns that row's address, and tapping submit returns the trimmed field text. Either way, back
 * puts the address under poiItemsString, sets RESULT_OK and finishes, so the caller gets it in
 * onActivityResult with its request code.
 */
package move.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.CommonlyAddressBean;
import move.car.databinding.ActivityCommonlyAddressBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.CommonlyAddressAdapter;
import move.car.utils.UserUtils;
import move.car.view.DividerGridItemDecoration;

/**
 * Takes the car's address: typed, or one of the user's common addresses. It goes back as
 * "poiItemsString" with RESULT_OK.
 */
public class PoiKeywordSearchActivity extends BaseActivity<ActivityCommonlyAddressBinding> {
    /**
     * Shared with the adapter: the reply adds to this same list, and then notifyDataSetChanged
     * shows it.
     */
    private List<CommonlyAddressBean.DataBean> mList;
    private CommonlyAddressAdapter addressAdapter;

    public static void actionStart(Activity activity, String city, String address, int requestCode) {
        Intent intent = new Intent(activity, PoiKeywordSearchActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("车辆位置", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // The hint shows only while the field is empty, so it appears once the prefilled address
        // is erased.
        mDataBinding.search.setHint("当前城市：" + getIntent().getStringExtra("city"));
        mDataBinding.search.setText(getIntent().getStringExtra("address"));
        mList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        addressAdapter = new CommonlyAddressAdapter(mList);
        mDataBinding.recyclerView.setAdapter(addressAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position indexes mList, the same list the adapter was given.
                back(mList.get(vh.getLayoutPosition()).getAddress());
            }
        });
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent even when it is empty after trimming.
                back(mDataBinding.search.getText().toString().trim());
            }
        });
        // Loads the common addresses for the saved user id; on a failed reply the list just stays
        // empty.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateCommonAddressList(UserUtils.getUserId(mContext)),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CommonlyAddressBean>() {
                    @Override
                    public void onNext(CommonlyAddressBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            mList.addAll(result.getData());
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private void back(String address) {
        Intent intent = new Intent();
        intent.putExtra("poiItemsString", address);
        // Without RESULT_OK the caller would see RESULT_CANCELED, as it does when the back key is
        // pressed.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonly_address;
    }
}
