/*
 * Displays the user agreement as a web page inside a WebView, under a fixed title with a back
 * button.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityUserAgreementBinding;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("用户协议", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // Loads a fixed remote page each time initViews runs; nothing is bundled with the app, so
        // the agreement only shows with network access.
        mDataBinding.webView.loadUrl("http://h5.carapp.example/UserRegistrationAgreement.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }
}
