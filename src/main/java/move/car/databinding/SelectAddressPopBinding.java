/*
 * Wraps an inflated address picker pop: three curved wheel pickers for province, city and county,
 * plus a close and a confirm text view, all exposed as final fields. The constructor fills them
 * once from the array that mapBindings builds with the static id table. It then clears the root's
 * layout tag, stores the binding on the root and marks everything dirty. Use bind on a view
 * inflated from this layout; any other tag, including the null left by an earlier bind, makes it
 * throw.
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

import com.aigestudio.wheelpicker.view.WheelCurvedPicker;

import move.car.R;

/**
 * Holds direct references to the views of layout_pop_select_address. No variables are declared, so nothing
 * is bound into these views.
 */
public class SelectAddressPopBinding extends ViewDataBinding {
    /**
     * Maps each resource id to an array slot; slots 1 to 5 are the five fields, in declaration
     * order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final WheelCurvedPicker wheelProvince;
    @NonNull
    public final WheelCurvedPicker wheelCity;
    @NonNull
    public final WheelCurvedPicker wheelCounty;
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final TextView tvConfig;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheel_province, 1);
        sViewsWithIds.put(R.id.wheel_city, 2);
        sViewsWithIds.put(R.id.wheel_county, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_config, 5);
    }

    public SelectAddressPopBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots cover indices 0 to 5; slot 0 is not read, since no field takes the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.wheelProvince = (WheelCurvedPicker)bindings[1];
        this.wheelCity = (WheelCurvedPicker)bindings[2];
        this.wheelCounty = (WheelCurvedPicker)bindings[3];
        this.ivClose = (TextView)bindings[4];
        this.tvConfig = (TextView)bindings[5];
        root.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
     * No variables exist, so nothing is stored and the result is true for every id.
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
    public static SelectAddressPopBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectAddressPopBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/layout_pop_select_address_0".equals(view.getTag())) {
            return new SelectAddressPopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
