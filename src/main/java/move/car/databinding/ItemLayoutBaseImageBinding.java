/*
 * Wraps an inflated item_layout_base_image root and exposes its single ImageView, which the
 * constructor finds by id. No observed fields exist, so executeBindings writes nothing to the view
 * and only clears the dirty flag. The two bind overloads share one tag check; the shorter overload
 * passes the default component from DataBindingUtil.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import move.car.R;

/**
 * Holds direct references to the views of item_layout_base_image. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemLayoutBaseImageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView image;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }

    public ItemLayoutBaseImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // An array length of 2 covers slot 0 and the ImageView's slot 1 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.image = (ImageView)bindings[1];
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts every variable id, ignores the value and returns true; with no variables declared,
     * there is nothing to store.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Always false: the constructor registers zero observed fields, so no field change can require
     * a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemLayoutBaseImageBinding bind(@NonNull final View view) {
        // The default component is null unless one was set through DataBindingUtil, and the
        // two-argument overload accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutBaseImageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_layout_base_image_0".equals(view.getTag())) {
            return new ItemLayoutBaseImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
