/*
 * Holds the two buttons and the code edit text of the activity_sms_verification layout. The
 * constructor runs one mapBindings pass over the root, placing views at the slots set in
 * sViewsWithIds, then casts slots 1 to 3 into the fields. It then clears the root's layout tag,
 * registers the binding and calls invalidateAll, which requests a rebind. executeBindings only
 * resets the dirty flag. bind builds an instance only while that tag is present.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import move.car.R;

/**
 * Holds direct references to the views of activity_sms_verification. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivitySmsVerificationBinding extends ViewDataBinding {
    /**
     * Maps get_msg to slot 1, next to slot 2 and msg_code to slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button getMsg;
    @NonNull
    public final Button next;
    @NonNull
    public final EditText msgCode;
    /**
     * Pending-rebind flags; guarded by this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_msg, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.msg_code, 3);
    }

    public ActivitySmsVerificationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 4 covers slots 0 to 3. Each cast below reads the slot put for its id, so
        // msg_code at 3 becomes the EditText.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.getMsg = (Button)bindings[1];
        this.next = (Button)bindings[2];
        this.msgCode = (EditText)bindings[3];
        // With the plain tag now null, binding this root again fails the tag check.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and then asks the base class to schedule executeBindings.
     */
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
    public static ActivitySmsVerificationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmsVerificationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, null included, reaches the RuntimeException below.
        if ("layout/activity_sms_verification_0".equals(view.getTag())) {
            return new ActivitySmsVerificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
