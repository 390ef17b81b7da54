/*
 * Wraps an activity_edit_car_num view tree and gives typed access to its province view,
 * recycler_view, car_num field and submit view. bind checks the root's layout tag. The constructor
 * resolves all four views in one mapBindings pass, clears the tag and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share that one flag under the instance
 * lock, and executeBindings does nothing beyond clearing it.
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
import android.widget.EditText;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_edit_car_num. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityEditCarNumBinding extends ViewDataBinding {
    /**
     * Slots 1 to 4 here match the array indices cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView province;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText carNum;
    @NonNull
    public final TextView submit;
    /**
     * The flag is -1 at construction, 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.province, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.car_num, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }

    public ActivityEditCarNumBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 5 covers slots 0 to 4, and slot 0 is not read here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.province = (TextView)bindings[1];
        this.recyclerView = (RecyclerView)bindings[2];
        // car_num must be an EditText in the layout, or this cast throws ClassCastException.
        this.carNum = (EditText)bindings[3];
        this.submit = (TextView)bindings[4];
        // Once the tag is cleared, the tag check in bind fails for this root on any later call.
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
        // Returns true for every id, even though no value is kept.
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
    public static ActivityEditCarNumBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditCarNumBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, lands in the exception.
        if ("layout/activity_edit_car_num_0".equals(view.getTag())) {
            return new ActivityEditCarNumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
