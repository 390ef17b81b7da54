/*
 * Wraps an inflated item_layout_coupon root and exposes five TextViews and a LinearLayout, found
 * by id once in the constructor. bind checks the root tag and constructs the binding. The
 * constructor fills the final fields from mapBindings, clears the tag and invalidates, and
 * executeBindings only clears the dirty flag.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of item_layout_coupon. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemLayoutCouponBinding extends ViewDataBinding {
    /**
     * Resource id to slot: title 1, money 2, time 3, type 4, ll_statues 5, submit 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView type;
    @NonNull
    public final LinearLayout llStatues;
    @NonNull
    public final TextView submit;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.money, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.ll_statues, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }

    public ItemLayoutCouponBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 7 is the highest slot, 6, plus one. Each cast below throws
        // ClassCastException if the layout's view at that id has another type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.title = (TextView)bindings[1];
        this.money = (TextView)bindings[2];
        this.time = (TextView)bindings[3];
        this.type = (TextView)bindings[4];
        this.llStatues = (LinearLayout)bindings[5];
        this.submit = (TextView)bindings[6];
        // Clearing the tag means this root cannot be passed to bind again without that call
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

    /**
     * True from construction until executeBindings has run, and again after any later
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any id is accepted and its value dropped, with true returned, because the layout declares no
     * variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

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
    public static ItemLayoutCouponBinding bind(@NonNull final View view) {
        // Passes DataBindingUtil's default component, which may be null; the two-argument overload
        // accepts null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutCouponBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_layout_coupon_0".equals(view.getTag())) {
            return new ItemLayoutCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
