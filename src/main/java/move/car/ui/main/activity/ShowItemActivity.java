/*
 * Shows a web page in a web view, with the URL and the title both taken from the extras set by
 * actionStart.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityShowItemBinding;

/**
 * Shows the page of a home-page entrance, titled with the entrance's name.
 */
public class ShowItemActivity extends BaseActivity<ActivityShowItemBinding> {

    /**
     * goUrl and showName are the keys that initViews and setupTitle read back.
     */
    public static void actionStart(Activity activity, String goUrl, String showName) {
        Intent intent = new Intent(activity, ShowItemActivity.class);
        intent.putExtra("goUrl", goUrl);
        intent.putExtra("showName", showName);
        activity.startActivity(intent);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        // The title comes from the intent, so the extra must be present before setupTitle runs;
        // actionStart puts it there.
        setTextTitleView(getIntent().getStringExtra("showName"), DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mDataBinding.webView.loadUrl(getIntent().getStringExtra("goUrl"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_item;
    }
}
