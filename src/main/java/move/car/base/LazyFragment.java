/*
 * Loads a page lazily using two flags. onCreateView and setUserVisibleHint both call lazyLoad, and
 * the load runs only on whichever call comes second. onDestroyView resets both flags, so a
 * recreated view loads again. The paging helpers share a ListPaging with BaseActivity and behave
 * the same way.
 */
package move.car.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A page that calls loadData() once, the first time it is visible after its views exist.
 */
public abstract class LazyFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;
    protected Context mContext;

    /**
     * True only between onCreateView and onDestroyView; it stops loads before the binding exists.
     */
    private boolean mViewCreated;
    /**
     * Ensures loadData runs at most once for each created view.
     */
    private boolean mLoaded;
    private final ListPaging mPaging = new ListPaging();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        mViewCreated = true;
        // If the visible hint came first, lazyLoad did nothing at that point, so this call starts
        // the load.
        lazyLoad();
        return mDataBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView; in that case mViewCreated is false and nothing loads.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // New views get new lists from initViews, so they load again.
        mViewCreated = false;
        mLoaded = false;
    }

    private void lazyLoad() {
        if (mViewCreated && !mLoaded && getUserVisibleHint()) {
            // Set before loadData so that a hint arriving during loadData cannot start a second
            // load.
            mLoaded = true;
            loadData();
        }
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract void loadData();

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

    /**
     * Empties the list given to setListData, notifies the adapters under the refresh view, then
     * asks for page 1 again.
     */
    protected void onRefresh(boolean isEnd) {
        mPaging.clear(getRefreshView());
        initLoadData();
    }

    /**
     * At the end this only stops the SpringView. Otherwise it asks for the page after the last
     * one; for example, after initLoadData (page 1), two load-mores request pages 2 and 3.
     */
    protected void onLoadMore(boolean isEnd) {
        if (isEnd) {
            ListPaging.finish(getRefreshView());
        } else {
            loadListData(mPaging.nextPage());
        }
    }
}
