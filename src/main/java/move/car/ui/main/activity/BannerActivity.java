package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityBannerBinding;

/**
 * Shows the page of a banner. MyReferrerActivity starts it with its own Intent, so the key stays
 * "mUrl".
 */
public class BannerActivity extends BaseActivity<ActivityBannerBinding> {

    public static void actionStart(Activity activity, String url) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("mUrl", url);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("活动详情", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mDataBinding.webView.loadUrl(getIntent().getStringExtra("mUrl"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }
}
