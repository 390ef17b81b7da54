/*
 * Sets activity_guide as its layout and waits for a tap on guide_start, which opens the home
 * screen and finishes this one.
 */
package move.car.ui.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import move.car.R;
import move.car.com.BaseActivity;
import move.car.ui.main.HomeActivity;

/**
 * 描述：引导页，只在第一次启动时显示
 */
public class GuideActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.actionStart(GuideActivity.this);
                // Finishing takes the guide off the back stack, so pressing back from home does
                // not return to it.
                finish();
            }
        });
    }
}
