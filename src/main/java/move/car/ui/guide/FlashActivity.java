/*
 * Sets no layout of its own. It waits DELAY on a handler for the main thread, then opens the home
 * screen and finishes, so pressing back from home does not return here.
 */
package move.car.ui.guide;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import move.car.com.BaseActivity;
import move.car.ui.main.HomeActivity;

/**
 * 描述：启动页，停留片刻后进入首页
 */
public class FlashActivity extends BaseActivity {

    /**
     * In milliseconds, as postDelayed takes it.
     */
    private static final long DELAY = 1500;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity.actionStart(FlashActivity.this);
                finish();
            }
        }, DELAY);
    }
}
