/*
 * Binds the activity_recharge layout: an amount field, a radio group with two payment choices, a
 * button and a list, each reached as a public field after construction. The constructor fills a
 * slot array with mapBindings, casts each slot, clears the root tag and marks the binding dirty.
 * With no variables, setVariable accepts anything and executeBindings only resets the dirty flags.
 * The static inflate and bind methods are the ways in, and bind rejects any view whose tag does
 * not name this layout.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import move.car.R;

public class ActivityRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six view IDs mapped to slots 1 to 6; slot 0 is kept for the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText money;
    @NonNull
    public final Button payment;
    @NonNull
    public final RadioGroup radioGroupPay;
    @NonNull
    public final RadioButton rechargeAliPay;
    @NonNull
    public final RadioButton rechargeWxPay;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; hasPendingBindings reports
     * whether it is nonzero.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.money, 2);
        sViewsWithIds.put(R.id.radio_group_pay, 3);
        sViewsWithIds.put(R.id.recharge_wx_pay, 4);
        sViewsWithIds.put(R.id.recharge_ali_pay, 5);
        sViewsWithIds.put(R.id.payment, 6);
    }

    public ActivityRechargeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array has 7 slots, one more than the highest index 6. Each field is cast from its
        // slot: R.id.payment maps to 6, so bindings[6] becomes the Button, and a layout with
        // another type at that ID would throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The plain tag was what bind tested; clearing it makes a second bind on this root throw.
        this.mboundView0.setTag(null);
        this.money = (EditText)bindings[2];
        this.payment = (Button)bindings[6];
        this.radioGroupPay = (RadioGroup)bindings[3];
        this.rechargeAliPay = (RadioButton)bindings[5];
        this.rechargeWxPay = (RadioButton)bindings[4];
        this.recyclerView = (RecyclerView)bindings[1];
        this.setRootTag(root);
        // Flags the binding dirty and asks for a rebind, so the first pass runs after
        // construction.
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
     * Any ID gives true and the value is ignored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0; no view is written here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates activity_recharge into root when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_recharge_0, including an untagged one, raises
        // RuntimeException with the tag in its message.
        if ("layout/activity_recharge_0".equals(view.getTag())) {
            return new ActivityRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
