/*
 * Opens a web view on the URL handed in by actionStart; the title is fixed.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityHeadLinesBinding;

/**
 * Shows the page of a home-page notice.
 */
public class HeadLinesActivity extends BaseActivity<ActivityHeadLinesBinding> {

    /**
     * url is stored under "mUrl", the key initViews reads back.
     */
    public static void actionStart(Activity activity, String url) {
        Intent intent = new Intent(activity, HeadLinesActivity.class);
        intent.putExtra("mUrl", url);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("头条", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // The page loads once when the screen is set up; nothing reloads it on resume.
        mDataBinding.webView.loadUrl(getIntent().getStringExtra("mUrl"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_lines;
    }
}
