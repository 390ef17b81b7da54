package move.car.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import move.car.R;
import move.car.utils.AppManager;

/**
 * Base of the data-bound screens: the layout of getLayoutId() goes under a title bar, which stays
 * hidden unless setupTitle() sets a title or the back view.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected static final int DEFAULT_TITLE_TEXT_COLOR = Color.WHITE;

    protected T mDataBinding;
    // Set here rather than in onCreate: subclass field initialisers already read it.
    protected Context mContext = this;

    private View mTitleBar;
    private TextView mTitleLeft;
    private TextView mTitleText;
    private TextView mTitleRight;
    private final ListPaging mPaging = new ListPaging();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initFieldBeforeMethods();
        setContentView(R.layout.activity_base);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleLeft = findViewById(R.id.title_left);
        mTitleText = findViewById(R.id.title_text);
        mTitleRight = findViewById(R.id.title_right);
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), findViewById(R.id.base_content), true);
        setupTitle();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract void setupTitle();

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Runs before the layout is bound, for fields the views need.
     */
    protected void initFieldBeforeMethods() {
    }

    /**
     * Shows or hides the back view, which closes the screen.
     */
    protected void openTitleLeftView(boolean show) {
        if (show) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleLeft.setVisibility(View.VISIBLE);
            mTitleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mTitleLeft.setVisibility(View.GONE);
        }
    }

    protected void setTextTitleView(String title, int color) {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleText.setText(title);
        mTitleText.setTextColor(color);
    }

    protected TextView getRightView() {
        return mTitleRight;
    }

    /**
     * Dims the screen (e.g. 0.5f while a popup shows); 1f restores it.
     */
    protected void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * The list the loader fills; a refresh empties it.
     */
    protected void setListData(List<?> list) {
        mPaging.setList(list);
    }

    protected void initLoadData() {
        loadListData(mPaging.firstPage());
    }

    protected void loadListData(int page) {
    }

    protected ViewGroup getRefreshView() {
        return null;
    }

    protected void onRefresh(boolean isEnd) {
        mPaging.clear(getRefreshView());
        initLoadData();
    }

    protected void onLoadMore(boolean isEnd) {
        if (isEnd) {
            ListPaging.finish(getRefreshView());
        } else {
            loadListData(mPaging.nextPage());
        }
    }
}
