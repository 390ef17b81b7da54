/*
 * Recycler view holder whose item view is the root of a data binding, so adapters reach the item's
 * views through getBinding().
 */
package move.car.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public Context mContext;
    private final T mBinding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Taken from the item view, so the holder needs no context from its adapter.
        mContext = binding.getRoot().getContext();
    }

    public T getBinding() {
        return mBinding;
    }
}
