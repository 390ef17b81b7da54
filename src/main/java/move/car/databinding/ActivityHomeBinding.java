/*
 * Binds an inflated activity_home root and exposes three RadioButtons and a RadioGroup. bind
 * validates the root tag. The constructor finds the four views in one tree walk using the
 * id-to-slot table, and invalidateAll queues a rebind. That rebind's executeBindings does nothing
 * but reset the dirty flag.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import move.car.R;

/**
 * Holds direct references to the views of activity_home. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton homePage;
    @NonNull
    public final RadioGroup radioMain;
    @NonNull
    public final RadioButton homeMe;
    @NonNull
    public final RadioButton homeOrder;
    private long mDirtyFlags;

    static {
        // Slots 1 to 4 follow the order of the fields, and each field reads the slot its id is put
        // under here. Adding a view therefore needs a new id entry, a new slot and a larger count
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_page, 1);
        sViewsWithIds.put(R.id.radio_main, 2);
        sViewsWithIds.put(R.id.home_me, 3);
        sViewsWithIds.put(R.id.home_order, 4);
    }

    public ActivityHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Set to all bits first, then narrowed to 1 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Count 5 covers four ids in slots 1 to 4 plus the unread slot 0. Each cast throws
        // ClassCastException if the view with that id is another type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.homePage = (RadioButton)bindings[1];
        this.radioMain = (RadioGroup)bindings[2];
        this.homeMe = (RadioButton)bindings[3];
        this.homeOrder = (RadioButton)bindings[4];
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
     * Accepts any variable id and ignores the value, because the layout declares none.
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
    public static ActivityHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
