/*
 * Wraps an inflated item_layout_home_page_child root and exposes ten child views, nine TextViews
 * and one ImageView, looked up by id once in the constructor. bind checks that the root carries
 * this layout's tag. The constructor fills the final fields from mapBindings, clears that tag and
 * invalidates, and the rebind pass ends in executeBindings, which only clears the dirty flag.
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
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of item_layout_home_page_child. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemLayoutHomePageChildBinding extends ViewDataBinding {
    /**
     * Slots run in the same order as the fields, 1 through 10, with top_picture at 9 as the only
     * ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView carName;
    @NonNull
    public final TextView car;
    @NonNull
    public final TextView suvName;
    @NonNull
    public final TextView suv;
    @NonNull
    public final TextView mpvName;
    @NonNull
    public final TextView mpv;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView titile;
    @NonNull
    public final ImageView topPicture;
    @NonNull
    public final TextView submit;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_name, 1);
        sViewsWithIds.put(R.id.car, 2);
        sViewsWithIds.put(R.id.suv_name, 3);
        sViewsWithIds.put(R.id.suv, 4);
        sViewsWithIds.put(R.id.mpv_name, 5);
        sViewsWithIds.put(R.id.mpv, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.titile, 8);
        sViewsWithIds.put(R.id.top_picture, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }

    public ItemLayoutHomePageChildBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // An array length of 11 is the highest slot, 10, plus one; slot 0 is not read by the
        // assignments below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.carName = (TextView)bindings[1];
        this.car = (TextView)bindings[2];
        this.suvName = (TextView)bindings[3];
        this.suv = (TextView)bindings[4];
        this.mpvName = (TextView)bindings[5];
        this.mpv = (TextView)bindings[6];
        this.content = (TextView)bindings[7];
        this.titile = (TextView)bindings[8];
        // Cast to ImageView, while every other slot is cast to TextView; a type mismatch in the
        // layout throws ClassCastException.
        this.topPicture = (ImageView)bindings[9];
        this.submit = (TextView)bindings[10];
        // The root's tag is cleared after mapping, so bind cannot be repeated on this root without
        // throwing.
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

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Constant false: zero observed fields were registered in the constructor, so none can
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemLayoutHomePageChildBinding bind(@NonNull final View view) {
        // The default component from DataBindingUtil may be null, which the overload below
        // accepts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutHomePageChildBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_layout_home_page_child_0".equals(view.getTag())) {
            return new ItemLayoutHomePageChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
