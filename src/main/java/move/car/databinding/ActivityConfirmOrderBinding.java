/*
 * Wraps an activity_confirm_order view tree and exposes ten of its views as typed fields, among
 * them a map view, a radio group, an editable remark and several text views. bind accepts the root
 * only when its tag names this layout. The constructor resolves all ten views in one mapBindings
 * pass, clears the tag and marks the binding dirty. The dirty flag is the only mutable state,
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import move.car.R;

/**
 * Holds direct references to the views of activity_confirm_order. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityConfirmOrderBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 through 10 in declaration order. The constructor casts each slot to its
     * field's type, so both lists must be changed together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RadioGroup radioGroupOrder;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView carMessage;
    @NonNull
    public final TextView serviceUser;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView submit;
    @NonNull
    public final EditText remark;
    @NonNull
    public final TextView contacts;
    @NonNull
    public final TextView money;
    /**
     * Only executeBindings clears this to 0, and invalidateAll sets it back to 1.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id is spelled map_View with a capital V and must match the layout exactly.
        sViewsWithIds.put(R.id.map_View, 1);
        sViewsWithIds.put(R.id.radio_group_order, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.car_message, 4);
        sViewsWithIds.put(R.id.service_user, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.remark, 8);
        sViewsWithIds.put(R.id.contacts, 9);
        sViewsWithIds.put(R.id.money, 10);
    }

    public ActivityConfirmOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 11 holds slots 0 to 10. Slot 0 is not read, and the ten views fill slots 1 to
        // 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        // The MapView is only referenced here; this class makes none of its lifecycle calls.
        this.mapView = (MapView)bindings[1];
        this.radioGroupOrder = (RadioGroup)bindings[2];
        this.time = (TextView)bindings[3];
        this.carMessage = (TextView)bindings[4];
        this.serviceUser = (TextView)bindings[5];
        this.address = (TextView)bindings[6];
        this.submit = (TextView)bindings[7];
        // remark is the only EditText, and the other text fields are TextViews, so these casts
        // fail if the layout changes their types.
        this.remark = (EditText)bindings[8];
        this.contacts = (TextView)bindings[9];
        this.money = (TextView)bindings[10];
        // With the tag cleared, a second bind on this root throws.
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
        // Any variable id is accepted, and its value is dropped.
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
    public static ActivityConfirmOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root inflated from any other layout carries a different tag and ends in the
        // RuntimeException.
        if ("layout/activity_confirm_order_0".equals(view.getTag())) {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
