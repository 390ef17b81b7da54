/*
 * Lazily loaded child page of the home screen that lists the features for one item id and area
 * code. onCreate reads both from the arguments before initViews builds a list that does not scroll
 * by itself. loadListData then sends them to the server. Successful responses are appended to
 * mListData rather than replacing it, and a failed response leaves the list unchanged, with no
 * empty view. The base class uses the RecyclerView itself as the refresh view.
 */
package move.car.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.LazyFragment;
import move.car.bean.ItemListBean;
import move.car.databinding.FragmentHomePageChildBinding;
import move.car.ui.main.adapter.HomePageChildAdapter;
import move.car.utils.CustomLinearLayoutManager;
import move.car.view.DividerGridItemDecoration;

public class HomePageChildFragment extends LazyFragment<FragmentHomePageChildBinding> {

    public static HomePageChildFragment newInstance(String id, String areaCode) {
        HomePageChildFragment fragment = new HomePageChildFragment();
        Bundle args = new Bundle();
        args.putString("mId", id);
        args.putString("mAreaCode", areaCode);
        fragment.setArguments(args);
        return fragment;
    }

    private String mId;
    private String mAreaCode;
    private HomePageChildAdapter homePageChildAdapter;
    /**
     * Filled only by appending in loadListData; the adapter and the base class hold this same
     * instance.
     */
    private List<ItemListBean.DataBean.FeaturesBean> mListData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the request then sends nulls.
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
            mAreaCode = getArguments().getString("mAreaCode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        mListData = new ArrayList<>();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        // Scrolling is switched off in the layout manager, so the RecyclerView does not scroll its
        // rows itself.
        layoutManager.setScrollEnabled(false);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        // The adapter also gets the host activity, which is null if the fragment is not attached
        // at this point.
        homePageChildAdapter = new HomePageChildAdapter(mListData, getActivity());
        // Giving the same list to the base class and the adapter lets the appends in loadListData
        // show in both.
        setListData(mListData);
        mDataBinding.recyclerView.setAdapter(homePageChildAdapter);
    }

    @Override
    protected void loadListData(int page) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updateHomePageChildList(mAreaCode, mId)
                , new ProgressSubscriber<ItemListBean>(mContext, new SubscriberOnNextListener<ItemListBean>() {
                    @Override
                    public void onNext(ItemListBean result) {
                        // A failed response is ignored, so rows from an earlier load stay on
                        // screen.
                        if ("true".equals(result.getIsSucess())) {
                            // The features are appended after any already shown, so a repeated
                            // load adds the same rows again.
                            mListData.addAll(result.getData().getFeatures());
                            homePageChildAdapter.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    @Override
    protected ViewGroup getRefreshView() {
        // No refresh wrapper is used here; the base class gets the RecyclerView itself.
        return mDataBinding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_child;
    }

    @Override
    protected void loadData() {
        // Starts the base class load, which leads to loadListData.
        initLoadData();
    }
}
