/*
 * Binds an inflated activity_order_confirm root and exposes ten views: a Button, seven TextViews,
 * a RecyclerView and an ImageView. bind checks the root tag. The constructor collects all ten
 * views in a single pass with the id-to-slot table, registers the binding on the root and requests
 * a rebind. Nothing is bound, so executeBindings only clears the dirty flag.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_order_confirm. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityOrderConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button determineOrderBtn;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView orderAddress;
    @NonNull
    public final TextView orderNumberPlate;
    @NonNull
    public final TextView orderItem;
    @NonNull
    public final TextView orderRemarks;
    @NonNull
    public final TextView orderName;
    @NonNull
    public final TextView orderPhone;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView image;
    private long mDirtyFlags;

    static {
        // Each id is given a slot from 1 to 10 in field order. The constructor reads bindings[k]
        // for the id put under k, so this table and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.determine_order_btn, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.order_address, 3);
        sViewsWithIds.put(R.id.order_number_plate, 4);
        sViewsWithIds.put(R.id.order_item, 5);
        sViewsWithIds.put(R.id.order_remarks, 6);
        sViewsWithIds.put(R.id.order_name, 7);
        sViewsWithIds.put(R.id.order_phone, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.image, 10);
    }

    public ActivityOrderConfirmBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set for now; invalidateAll below narrows this to 1.
        this.mDirtyFlags = -1L;
        // Eleven slots: ten ids at 1 to 10 plus slot 0, which is not read. For example, R.id.image
        // is put under 10, so bindings[10] becomes image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.determineOrderBtn = (Button)bindings[1];
        this.time = (TextView)bindings[2];
        this.orderAddress = (TextView)bindings[3];
        this.orderNumberPlate = (TextView)bindings[4];
        this.orderItem = (TextView)bindings[5];
        this.orderRemarks = (TextView)bindings[6];
        this.orderName = (TextView)bindings[7];
        this.orderPhone = (TextView)bindings[8];
        this.recyclerView = (RecyclerView)bindings[9];
        this.image = (ImageView)bindings[10];
        root.setTag(null);
        this.setRootTag(root);
        // Schedules the first executeBindings, so hasPendingBindings is true right after
        // construction.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOrderConfirmBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConfirmBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_order_confirm passes; a null tag fails equals and throws
        // with the tag in the message.
        if ("layout/activity_order_confirm_0".equals(view.getTag())) {
            return new ActivityOrderConfirmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
