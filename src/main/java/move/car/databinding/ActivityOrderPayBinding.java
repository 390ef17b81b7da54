/*
 * Binds an inflated activity_order_pay root and exposes three TextViews, a RadioGroup and a
 * Button. bind checks the root's tag. The constructor finds all five views in one pass via the
 * id-to-slot table, stores itself on the root and requests a rebind. That rebind's executeBindings
 * only clears the dirty flag, since no data is bound.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_order_pay. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityOrderPayBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final TextView payAmount;
    @NonNull
    public final TextView balanceAmount;
    @NonNull
    public final RadioGroup radioGroupPay;
    @NonNull
    public final Button payment;
    private long mDirtyFlags;

    static {
        // Slots 1 to 5 follow field order, from order_amount at 1 to payment at 5. Each cast in
        // the constructor reads the slot its id is put under.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_amount, 1);
        sViewsWithIds.put(R.id.pay_amount, 2);
        sViewsWithIds.put(R.id.balance_amount, 3);
        sViewsWithIds.put(R.id.radio_group_pay, 4);
        sViewsWithIds.put(R.id.payment, 5);
    }

    public ActivityOrderPayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: five ids at 1 to 5 and an unread slot 0. A view missing from the tree leaves
        // its field null, and one of another type makes the cast throw.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.orderAmount = (TextView)bindings[1];
        this.payAmount = (TextView)bindings[2];
        this.balanceAmount = (TextView)bindings[3];
        this.radioGroupPay = (RadioGroup)bindings[4];
        this.payment = (Button)bindings[5];
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; set here, it keeps hasPendingBindings true until executeBindings
            // zeroes it.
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
     * No variables exist, so any id is acknowledged and the value dropped.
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
    public static ActivityOrderPayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the tag for activity_order_pay passes; any other tag, including null, leads to a
        // RuntimeException quoting the tag.
        if ("layout/activity_order_pay_0".equals(view.getTag())) {
            return new ActivityOrderPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
