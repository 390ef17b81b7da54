/*
 * Wraps an inflated password pop layout and exposes its cancel and config text views, its
 * PasswordView and its money text view as final fields. The constructor looks the four views up
 * once through ViewDataBinding.mapBindings, using the id table built in the static block. It then
 * clears the root's layout tag and stores the binding on the root. The bind methods are the entry
 * point, and they accept a view only while its tag still names this layout.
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
import move.car.view.PasswordView;

/**
 * Holds direct references to the views of layout_password_pop. No variables are declared, so nothing
 * is bound into these views.
 */
public class PasswordPopViewBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 4 match the
     * four fields below, in order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView config;
    @NonNull
    public final PasswordView password;
    @NonNull
    public final TextView tvMoney;
    /**
     * A nonzero value means a rebind is pending; executeBindings sets it back to 0.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.config, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }

    public PasswordPopViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots cover indices 0 to 4; only 1 to 4 are read, since no field keeps the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.cancel = (TextView)bindings[1];
        this.config = (TextView)bindings[2];
        this.password = (PasswordView)bindings[3];
        this.tvMoney = (TextView)bindings[4];
        // With the tag cleared, a second bind on this same root fails the tag check in bind and
        // throws.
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
    public static PasswordPopViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasswordPopViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/layout_password_pop_0".equals(view.getTag())) {
            return new PasswordPopViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
