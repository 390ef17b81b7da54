/*
 * Shows a title bar with a back control and loads a fixed web page of service vehicle types into
 * the layout's WebView. All page content comes from that remote page.
 */
package move.car.ui.Settings;

import android.os.Bundle;
import android.support.annotation.Nullable;

import move.car.R;
import move.car.base.BaseActivity;
import move.car.databinding.ActivityServiceModelLayoutBinding;

public class ServiceModelActivity extends BaseActivity<ActivityServiceModelLayoutBinding> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("服务车型", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // The address is hard-coded, and this is the only place a page is loaded.
        mDataBinding.webView.loadUrl("http://h5.vehicle-service.example/VehicleType.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_model_layout;
    }
}
