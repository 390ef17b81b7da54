/*
 * Wraps an inflated activity_the_wallet view tree and exposes five of its text views as final
 * fields. A static table maps each view id to an array slot. The constructor passes that table to
 * ViewDataBinding.mapBindings, casts the returned slots into the fields, then marks itself dirty
 * and asks for a rebind. The single flag field is the only mutable state; it is read and written
 * under the instance lock, and executeBindings does nothing but clear it. Callers reach the class
 * through bind(), which refuses any view whose tag is not the wallet layout marker.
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
 * Holds direct references to the views of activity_the_wallet. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityTheWalletBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView recharge;
    @NonNull
    public final TextView consumption;
    @NonNull
    public final TextView password;
    @NonNull
    public final TextView chong;
    @NonNull
    public final TextView money;
    private long mDirtyFlags;

    static {
        // Slot numbers run from 1 to 5. mapBindings is given 6 below so that slot 5 fits, and slot
        // 0 is not read by this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge, 1);
        sViewsWithIds.put(R.id.consumption, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.chong, 4);
        sViewsWithIds.put(R.id.money, 5);
    }

    public ActivityTheWalletBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // invalidateAll() overwrites this at the end of the constructor, so it never stays -1.
        this.mDirtyFlags = -1L;
        // Each slot cast below must match the view type found for that id in the layout; a
        // mismatch fails here with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.recharge = (TextView)bindings[1];
        this.consumption = (TextView)bindings[2];
        this.password = (TextView)bindings[3];
        this.chong = (TextView)bindings[4];
        this.money = (TextView)bindings[5];
        // Clears the layout marker string that bind() compared against from the root's plain tag.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() report true until executeBindings()
            // resets it.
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
    public static ActivityTheWalletBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTheWalletBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The literal is compared against the tag, so a null tag does not throw
        // NullPointerException; it falls through to the exception, whose message then ends in
        // "null".
        if ("layout/activity_the_wallet_0".equals(view.getTag())) {
            return new ActivityTheWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
