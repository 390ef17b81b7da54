/*
 * Binds the activity_set_pay_password layout, which has a code entry field, a text view next to
 * it, two password input views and a submit view. The constructor collects them in one mapBindings
 * pass, casts each array slot to its field, clears the root tag and requests a rebind. No
 * variables or observed fields exist, so executeBindings only clears mDirtyFlags and setVariable
 * keeps nothing. Instances come from the inflate overloads or from bind after its tag check.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;
import move.car.view.PasswordView;

public class ActivitySetPayPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view IDs to slots 1 to 5; the root fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCode;
    @NonNull
    public final PasswordView configPassword;
    @NonNull
    public final EditText editCode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PasswordView password;
    @NonNull
    public final TextView submit;
    /**
     * Stays nonzero from construction until executeBindings runs; every access outside the
     * constructor holds the lock on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_code, 1);
        sViewsWithIds.put(R.id.btn_code, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.config_password, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }

    public ActivitySetPayPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots cover indexes 0 to 5. password and configPassword sit in slots 3 and 4 and are
        // both PasswordView, so a swap of their IDs would pass the casts silently, while a wrong
        // type in any slot throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCode = (TextView)bindings[2];
        this.configPassword = (PasswordView)bindings[4];
        this.editCode = (EditText)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the tag bind looks for, so this root cannot pass bind a second time.
        this.mboundView0.setTag(null);
        this.password = (PasswordView)bindings[3];
        this.submit = (TextView)bindings[5];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind so executeBindings runs once.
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
     * Returns true for any ID without storing the value.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags only, so hasPendingBindings turns false with no view changed.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_set_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_set_pay_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPayPasswordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_set_pay_password_0 is accepted; any other tag throws
        // RuntimeException.
        if ("layout/activity_set_pay_password_0".equals(view.getTag())) {
            return new ActivitySetPayPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
