/*
 * Routes each app launch using a boolean kept in shared preferences under "guide_page_load"
 * (default false). On the first launch it sets the flag and opens GuideActivity; on every later
 * launch it opens FlashActivity. Either way it finishes itself, so it never stays in the back
 * stack.
 */
package move.car.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import move.car.com.BaseActivity;
import move.car.utils.SharedPreferencesUtils;

/**
 * 描述：第一个页面
 */
public class FirstActivity extends BaseActivity {

    private static final String SHARE_TAG = "guide_page_load";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLoadOver = (boolean) SharedPreferencesUtils.getParam(this, SHARE_TAG, false);
        if (isLoadOver) {
            Intent intent = new Intent(FirstActivity.this, FlashActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The flag is written before the guide is shown, so leaving the guide early still
            // makes the next launch go straight to FlashActivity.
            SharedPreferencesUtils.setParam(this, SHARE_TAG, true);
            Intent intent = new Intent(FirstActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
