/*
 * Declares an activity that inherits everything from the Umeng share callback activity.
 */
package move.car;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
