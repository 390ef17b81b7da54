/*
 * Wraps the root of the activity_settings_layout layout in a binding with no view fields and no
 * data. bind checks the root's layout tag and only then runs the constructor. The constructor
 * clears that tag, registers itself on the root and marks itself dirty. The rebind that follows
 * only resets the flag in executeBindings.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds direct references to the views of activity_settings_layout. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivitySettingsLayoutBinding extends ViewDataBinding {
    /**
     * Pending-rebind flag, read and written only under this object's lock.
     */
    private long mDirtyFlags;

    public ActivitySettingsLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, then invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        // Once the tag is cleared, a later bind on this same view no longer matches and throws.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySettingsLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the RuntimeException below.
        if ("layout/activity_settings_layout_0".equals(view.getTag())) {
            return new ActivitySettingsLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
