/*
 * Wraps an inflated project list row and exposes two text views, name and price, plus the CheckBox
 * orderItemCb. The constructor finds the three views in one mapBindings pass, using slots from the
 * static id table. It then clears the root's layout tag and marks the binding dirty.
 * executeBindings only resets that flag. The static bind methods check the tag before building an
 * instance.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of item_project_list. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemProjectListBinding extends ViewDataBinding {
    /**
     * Puts name, price and order_item_cb in slots 1, 2 and 3 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final CheckBox orderItemCb;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.order_item_cb, 3);
    }

    public ItemProjectListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 4 is one past the highest slot, 3. A missing id leaves its field null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.name = (TextView)bindings[1];
        this.price = (TextView)bindings[2];
        // The cast throws ClassCastException if the view with order_item_cb is not a CheckBox.
        this.orderItemCb = (CheckBox)bindings[3];
        // Once the tag is cleared, a second bind on this root throws.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending flag; requestRebind is called after the lock is released.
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
        // No variable ids exist, so every id is reported as accepted and nothing is kept.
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
    public static ItemProjectListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProjectListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Null or a tag from any other layout fails this check and throws.
        if ("layout/item_project_list_0".equals(view.getTag())) {
            return new ItemProjectListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
