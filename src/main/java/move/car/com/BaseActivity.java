package move.car.com;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain base of the screens that set their own content view and find their views themselves.
 */
public class BaseActivity extends AppCompatActivity {
}
