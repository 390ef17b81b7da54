/*
 * Binds the activity_add_car root view and keeps typed references to seven child views found by
 * id. bind checks the root tag "layout/activity_add_car_0". The constructor maps each id in
 * sViewsWithIds to a slot of an array, casts each slot to its field, clears the tag and marks the
 * binding dirty. executeBindings only clears that mark, so the screen fills these views itself.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_add_car. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityAddCarBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array and is shared by every instance; it is
     * filled once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView carNumber;
    @NonNull
    public final TextView carBrand;
    @NonNull
    public final TextView carType;
    @NonNull
    public final TextView carColor;
    @NonNull
    public final LinearLayout llDef;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView setDefault;
    private long mDirtyFlags;

    static {
        // Slot numbers must agree with the casts in the constructor: R.id.car_number goes to slot
        // 1, which becomes carNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_number, 1);
        sViewsWithIds.put(R.id.car_brand, 2);
        sViewsWithIds.put(R.id.car_type, 3);
        sViewsWithIds.put(R.id.car_color, 4);
        sViewsWithIds.put(R.id.ll_def, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.set_default, 7);
    }

    public ActivityAddCarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven ids take slots 1 to 7, so the array needs 8 entries; slot 0 is not read here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        // Each cast requires the view with that id to be of that type, or it throws
        // ClassCastException.
        this.carNumber = (TextView)bindings[1];
        this.carBrand = (TextView)bindings[2];
        this.carType = (TextView)bindings[3];
        this.carColor = (TextView)bindings[4];
        this.llDef = (LinearLayout)bindings[5];
        this.delete = (TextView)bindings[6];
        this.setDefault = (TextView)bindings[7];
        // Clears the layout tag only after the views are mapped.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which only resets the flag to 0.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id and reports it as set, though nothing is stored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag without touching any view, since no variables exist.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddCarBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddCarBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws below.
        if ("layout/activity_add_car_0".equals(view.getTag())) {
            return new ActivityAddCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
