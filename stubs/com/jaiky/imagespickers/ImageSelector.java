// Stand-in for the jaiky image picker's entry: opens ImageSelectorActivity, which answers the config's request code.
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static void open(Activity activity, ImageConfig config, int type) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("single", config.singleSelect);
        intent.putExtra("max", config.maxSize);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
