/*
 * Base of the data-bound fragments. onCreateView sets mContext to the host activity, inflates the
 * subclass layout and then calls initViews, so subclasses can use both mDataBinding and mContext
 * there.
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

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T mDataBinding;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Passing false leaves the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        return mDataBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
