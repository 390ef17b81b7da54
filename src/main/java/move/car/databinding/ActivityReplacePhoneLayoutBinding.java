/*
 * Holds the four views of the activity_replace_phone_layout layout: a button, a text view and two
 * edit texts. The constructor builds them from one mapBindings pass over the root, using the slot
 * numbers in sViewsWithIds. It then drops the root's layout tag, registers the binding on the root
 * and calls invalidateAll. invalidateAll sets the dirty bit and requests a rebind whose
 * executeBindings only clears the bit again. Instances are meant to come from bind, which first
 * checks that tag.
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
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_replace_phone_layout. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityReplacePhoneLayoutBinding extends ViewDataBinding {
    /**
     * The ids login_btn, register_verification_code, login_username_et and register_code_et hold
     * slots 1 to 4, in that order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button loginBtn;
    @NonNull
    public final TextView registerVerificationCode;
    @NonNull
    public final EditText loginUsernameEt;
    @NonNull
    public final EditText registerCodeEt;
    /**
     * Pending-rebind bits, always accessed while holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_btn, 1);
        sViewsWithIds.put(R.id.register_verification_code, 2);
        sViewsWithIds.put(R.id.login_username_et, 3);
        sViewsWithIds.put(R.id.register_code_et, 4);
    }

    public ActivityReplacePhoneLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 5 is one more than the largest slot, 4. The casts below read slots 1 to 4 in
        // the same order the ids were put, so a reordered put needs the matching cast changed.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.loginBtn = (Button)bindings[1];
        this.registerVerificationCode = (TextView)bindings[2];
        this.loginUsernameEt = (EditText)bindings[3];
        this.registerCodeEt = (EditText)bindings[4];
        root.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from the
        // view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The flag is written under the lock before requestRebind, so the pass it schedules and
     * hasPendingBindings both see it set.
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

    /**
     * The constructor passed 0 observed fields to super, so no field change ever asks for a
     * rebind.
     */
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
    public static ActivityReplacePhoneLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReplacePhoneLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Because the constructor nulls this tag, only the first bind on a given root passes; a
        // repeat throws the RuntimeException below.
        if ("layout/activity_replace_phone_layout_0".equals(view.getTag())) {
            return new ActivityReplacePhoneLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
