/*
 * Shows one service feature: three fixed price lines taken from the feature passed in, plus an
 * image banner and a remark text fetched from the server. newInstance puts the serializable
 * feature in the arguments. initViews reads it back, keeps its id in mProjectId, configures the
 * banner and fills in the price labels. loadData then requests the project item by that id, copies
 * its picture URLs into mPictures, starts the banner and shows the remark. Tapping a banner page
 * opens ImageShowActivity with the whole picture list and the tapped position.
 */
package move.car.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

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
import move.car.bean.ProjectItemBean;
import move.car.databinding.FragmentSubjectServiceBinding;
import move.car.ui.activity.ImageShowActivity;
import move.car.utils.GlideImageLoader;

public class SubjectServiceFragment extends LazyFragment<FragmentSubjectServiceBinding> {
    private List<String> mPictures;
    private String mProjectId;

    /**
     * Read from the arguments in initViews. Its getId() supplies mProjectId, and its name and
     * price getters fill the three labels.
     */
    private ItemListBean.DataBean.FeaturesBean mData;

    public static SubjectServiceFragment newInstance(ItemListBean.DataBean.FeaturesBean data) {
        SubjectServiceFragment fragment = new SubjectServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {
        // mProjectId holds the feature id assigned in initViews, so initViews must run before this call.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateProjectItem(mProjectId),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<ProjectItemBean>() {
                    @Override
                    public void onNext(ProjectItemBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            // Each URL goes into mPictures, the same list the click listener later
                            // sends to the image viewer, so the banner and the viewer hold the
                            // pictures in the same order.
                            for (int j = 0; j < result.getData().getPicture().size(); j++) {
                                mPictures.add(result.getData().getPicture().get(j));
                            }
                            mDataBinding.banner.setImages(mPictures);
                            mDataBinding.banner.start();
                            // If isSucess is not "true", nothing is set: the banner gets no images
                            // and the content text is left unchanged.
                            mDataBinding.content.setText(result.getData().getRemark());
                        }
                    }
                }));
        // The listener is set right after the request starts, not inside its callback, so a tap
        // can arrive before any picture has loaded. The size check below turns such a tap into a
        // no-op.
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mPictures.size() > 0) {
                    Intent intent = new Intent(getActivity(), ImageShowActivity.class);
                    // The cast holds because initViews creates mPictures as an ArrayList, which
                    // putStringArrayListExtra requires.
                    intent.putStringArrayListExtra("imglist", (ArrayList<String>) mPictures);
                    // The position is the index of the tapped banner page. It is sent under
                    // "item", alongside the list under "imglist".
                    intent.putExtra("item", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mPictures = new ArrayList<>();
        mData = (ItemListBean.DataBean.FeaturesBean) getArguments().getSerializable("mData");
        mProjectId = mData.getId();
        mDataBinding.banner.setImageLoader(new GlideImageLoader());
        mDataBinding.banner.setBannerAnimation(Transformer.Default);
        // With autoplay on, the banner moves to the next page every 5000 ms, or five seconds.
        mDataBinding.banner.isAutoPlay(true);
        mDataBinding.banner.setDelayTime(5000);
        mDataBinding.banner.setBannerStyle(2);
        mDataBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        // Each label reads name, colon, price and the yuan sign. For example, name "A" with price
        // "30" shows "A:30元".
        mDataBinding.car.setText(mData.getSmallCarName() + ":" + mData.getSmallCarPrice() + "元");
        mDataBinding.suv.setText(mData.getSuvCarName() + ":" + mData.getSuvPrice() + "元");
        mDataBinding.mpv.setText(mData.getMpvCarName() + ":" + mData.getMpvPrice() + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_service;
    }
}
