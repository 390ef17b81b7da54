/*
 * Binds an inflated activity_order_details root and exposes eighteen views, among them TextViews,
 * an ImageView, a RatingBarView, LinearLayouts, two RecyclerViews and a plain View. bind checks
 * the root tag. The constructor gathers all eighteen in one walk of the tree, stores itself on the
 * root and queues a rebind. executeBindings only resets the dirty flag, since no data is bound
 * into these views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;
import move.car.view.RatingBarView;

/**
 * Holds direct references to the views of activity_order_details. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView pay;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView orderItem;
    @NonNull
    public final TextView serviceName;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final TextView serviceId;
    @NonNull
    public final RatingBarView star;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView carMessage;
    @NonNull
    public final LinearLayout after;
    @NonNull
    public final RecyclerView recyclerViewBefore;
    @NonNull
    public final LinearLayout before;
    @NonNull
    public final RecyclerView recyclerViewAfter;
    @NonNull
    public final LinearLayout llCancel;
    @NonNull
    public final LinearLayout service;
    @NonNull
    public final View placeholder;
    @NonNull
    public final TextView orderStatue;
    private long mDirtyFlags;

    static {
        // Ids get slots 1 to 18 in field order. The slot, not the id, decides which field a view
        // lands in: R.id.after at 11 feeds after, R.id.recycler_view_before at 12 feeds
        // recyclerViewBefore, and R.id.before at 13 feeds before.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.order_time, 3);
        sViewsWithIds.put(R.id.order_item, 4);
        sViewsWithIds.put(R.id.service_name, 5);
        sViewsWithIds.put(R.id.image_head, 6);
        sViewsWithIds.put(R.id.service_id, 7);
        sViewsWithIds.put(R.id.star, 8);
        sViewsWithIds.put(R.id.order_number, 9);
        sViewsWithIds.put(R.id.car_message, 10);
        sViewsWithIds.put(R.id.after, 11);
        sViewsWithIds.put(R.id.recycler_view_before, 12);
        sViewsWithIds.put(R.id.before, 13);
        sViewsWithIds.put(R.id.recycler_view_after, 14);
        sViewsWithIds.put(R.id.ll_cancel, 15);
        sViewsWithIds.put(R.id.service, 16);
        sViewsWithIds.put(R.id.placeholder, 17);
        sViewsWithIds.put(R.id.order_statue, 18);
    }

    public ActivityOrderDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Nineteen slots: eighteen ids at 1 to 18 and slot 0, which goes unread. Adding a view
        // means a new id entry, a new cast and raising this count by one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds);
        this.pay = (TextView)bindings[1];
        this.cancel = (TextView)bindings[2];
        this.orderTime = (TextView)bindings[3];
        this.orderItem = (TextView)bindings[4];
        this.serviceName = (TextView)bindings[5];
        this.imageHead = (ImageView)bindings[6];
        this.serviceId = (TextView)bindings[7];
        // The cast fails with ClassCastException if the layout puts a view of another type under
        // R.id.star.
        this.star = (RatingBarView)bindings[8];
        this.orderNumber = (TextView)bindings[9];
        this.carMessage = (TextView)bindings[10];
        this.after = (LinearLayout)bindings[11];
        this.recyclerViewBefore = (RecyclerView)bindings[12];
        this.before = (LinearLayout)bindings[13];
        this.recyclerViewAfter = (RecyclerView)bindings[14];
        this.llCancel = (LinearLayout)bindings[15];
        this.service = (LinearLayout)bindings[16];
        // Typed as plain View, so any widget with R.id.placeholder is accepted.
        this.placeholder = (View)bindings[17];
        this.orderStatue = (TextView)bindings[18];
        // The layout tag is no longer needed after bind; setRootTag then lets the root resolve to
        // this binding.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; requestRebind then queues executeBindings, which sets it
            // back to 0.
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
        // Accepts every id and keeps nothing, since there are no variables.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, including null, skips construction and throws with the tag quoted.
        if ("layout/activity_order_details_0".equals(view.getTag())) {
            return new ActivityOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
