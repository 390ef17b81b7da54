package move.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityImageShowBinding;
import move.car.utils.GlideImageLoader;

/**
 * Full-screen preview of a list of images, shown as an auto-playing banner.
 */
public class ImageShowActivity extends BaseActivity<ActivityImageShowBinding> {

    private List<String> mList;

    /**
     * The list travels as an extra under "imglist", the key the other screens write; initViews
     * reads it back with that same key, with the tapped position under "item".
     */
    public static void actionStart(Activity activity, ArrayList<String> imageList) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putExtra("imglist",imageList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("图片预览", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();

        mList.addAll(getIntent().getStringArrayListExtra("imglist"));
        // The banner opens on its first image, so the list is turned to start at the tapped one;
        // the images still follow each other in the same order.
        Collections.rotate(mList, -getIntent().getIntExtra("item", 0));

        // With an empty list the banner is never configured or started.
        if (mList.size() > 0) {
            //设置图片加载器
            mDataBinding.banner.setImageLoader(new GlideImageLoader());
            //设置banner动画效果
            mDataBinding.banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            mDataBinding.banner.isAutoPlay(true);
            //设置轮播时间
            mDataBinding.banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mDataBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片集合
            mDataBinding.banner.setImages(mList);
            //banner设置方法全部调用完毕时最后调用
            mDataBinding.banner.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_show;
    }
}
