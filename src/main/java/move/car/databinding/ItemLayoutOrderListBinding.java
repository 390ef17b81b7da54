/*
 * Wraps an inflated order list row and exposes six text views: time, number, address, car, type
 * message and type. The constructor walks the root once with mapBindings and uses the static table
 * to send each id to its own slot. It then casts each slot into its field, clears the root tag and
 * marks the binding dirty. executeBindings only resets the dirty flag, because nothing is bound.
 * The static bind methods accept only a root tagged with this layout's string.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of item_layout_order_list. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemLayoutOrderListBinding extends ViewDataBinding {
    /**
     * Gives each view id a slot from 1 to 6 in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderAddress;
    @NonNull
    public final TextView orderCar;
    @NonNull
    public final TextView orderTypeMessage;
    @NonNull
    public final TextView orderType;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must stay in step with the bindings indexes read in the constructor;
        // for example order_type is put in 6 and read from bindings[6].
        sViewsWithIds.put(R.id.order_time, 1);
        sViewsWithIds.put(R.id.order_number, 2);
        sViewsWithIds.put(R.id.order_address, 3);
        sViewsWithIds.put(R.id.order_car, 4);
        sViewsWithIds.put(R.id.order_type_message, 5);
        sViewsWithIds.put(R.id.order_type, 6);
    }

    public ItemLayoutOrderListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 7 is one past the highest slot, 6, so every mapped view fits.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        // Each cast expects a TextView. A missing id leaves that slot, and its field, null.
        this.orderTime = (TextView)bindings[1];
        this.orderNumber = (TextView)bindings[2];
        this.orderAddress = (TextView)bindings[3];
        this.orderCar = (TextView)bindings[4];
        this.orderTypeMessage = (TextView)bindings[5];
        this.orderType = (TextView)bindings[6];
        // Clearing the tag means a later bind on this root fails the check and throws.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending until executeBindings resets the flag to 0.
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
        // With no variable ids, any id is reported as accepted and nothing is kept.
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
    public static ItemLayoutOrderListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutOrderListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only this exact tag string builds a binding; null or any other tag throws.
        if ("layout/item_layout_order_list_0".equals(view.getTag())) {
            return new ItemLayoutOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
