/*
 * Finds the five views of the activity_pay layout once and keeps them as public fields: a total
 * text, two radio buttons, their radio group and a payment button. The constructor passes the root
 * through mapBindings, which uses sViewsWithIds to put each view at a fixed array slot. It then
 * casts each slot into its field. After bind checks the tag, the constructor clears the root tag,
 * registers the binding and requests a rebind; executeBindings only resets the dirty flag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_pay. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityPayBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is not read here, so the
     * used slots run from 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView total;
    @NonNull
    public final RadioButton radioAliPay;
    @NonNull
    public final RadioButton radioWxPay;
    @NonNull
    public final RadioGroup radioGroupPay;
    @NonNull
    public final Button payment;
    /**
     * Nonzero while a rebind is pending; guarded by this object's lock in every method that
     * touches it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total, 1);
        sViewsWithIds.put(R.id.radio_ali_pay, 2);
        sViewsWithIds.put(R.id.radio_group_pay, 3);
        sViewsWithIds.put(R.id.payment, 4);
        sViewsWithIds.put(R.id.radio_wx_pay, 5);
    }

    public ActivityPayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 6 covers indices 0 to 5. Each cast below must read the slot that was put for
        // its id: radio_group_pay was put at 3, so bindings[3] is the RadioGroup, even though the
        // fields are declared in another order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.total = (TextView)bindings[1];
        this.radioAliPay = (RadioButton)bindings[2];
        this.radioGroupPay = (RadioGroup)bindings[3];
        this.payment = (Button)bindings[4];
        this.radioWxPay = (RadioButton)bindings[5];
        // From here the layout tag is null, so a second bind on the same root fails its check.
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
     * Returns true for every variable id and keeps nothing from the value.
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
    public static ActivityPayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag differs, null included, ends in the RuntimeException below instead of a
        // binding.
        if ("layout/activity_pay_0".equals(view.getTag())) {
            return new ActivityPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
