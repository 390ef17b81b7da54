/*
 * Wraps an inflated activity_car view tree and exposes its spring_view, recycler_view and
 * order_no_data views as typed fields. A static bind method checks the root's layout tag, and then
 * the constructor looks the views up once through sViewsWithIds and marks the binding dirty. The
 * dirty flag is the only mutable state. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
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
import android.widget.LinearLayout;

import com.liaoinstan.springview.widget.SpringView;

import move.car.R;

/**
 * Holds direct references to the views of activity_car. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityCarBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is never read
     * here, so the slots run from 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SpringView springView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout orderNoData;
    /**
     * A nonzero value means a rebind is pending. Every method here that reads or writes it does so
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spring_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.order_no_data, 3);
    }

    public ActivityCarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array size 4 must stay greater than the highest slot in sViewsWithIds, which is 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.springView = (SpringView)bindings[1];
        this.recyclerView = (RecyclerView)bindings[2];
        this.orderNoData = (LinearLayout)bindings[3];
        // Once the tag is cleared, a later bind call on the same root finds null instead of
        // "layout/activity_car_0" and throws.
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
        // Answers true for every id, although no value is stored.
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
    public static ActivityCarBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or a different tag, such as one from another layout, fails equals, so the
        // method throws rather than casting the wrong views.
        if ("layout/activity_car_0".equals(view.getTag())) {
            return new ActivityCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
