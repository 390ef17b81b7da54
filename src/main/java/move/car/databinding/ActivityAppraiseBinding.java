/*
 * Binds the activity_appraise root view and exposes a text field, three RatingBarView views and a
 * RecyclerView, all found by id. bind requires the tag "layout/activity_appraise_0". The
 * constructor fills the fields from the mapped array, clears the tag and marks the binding dirty,
 * and executeBindings later only clears the flag.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import move.car.R;
import move.car.view.RatingBarView;

/**
 * Holds direct references to the views of activity_appraise. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityAppraiseBinding extends ViewDataBinding {
    /**
     * An id-to-slot table shared by all instances and filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText evaluationEt;
    @NonNull
    public final RatingBarView rbSpeed;
    @NonNull
    public final RatingBarView rbService;
    @NonNull
    public final RatingBarView rbQuality;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    static {
        // The slot numbers decide which cast reads each view, so R.id.rb_speed at slot 2 becomes
        // rbSpeed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_et, 1);
        sViewsWithIds.put(R.id.rb_speed, 2);
        sViewsWithIds.put(R.id.rb_service, 3);
        sViewsWithIds.put(R.id.rb_quality, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public ActivityAppraiseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five ids take slots 1 to 5, giving an array of 6 entries; slot 0 is not read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        // Each cast needs that id's view to have that type, or it throws ClassCastException.
        this.evaluationEt = (EditText)bindings[1];
        this.rbSpeed = (RatingBarView)bindings[2];
        this.rbService = (RatingBarView)bindings[3];
        this.rbQuality = (RatingBarView)bindings[4];
        this.recyclerView = (RecyclerView)bindings[5];
        // Removes the layout tag once it has served bind's check.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the dirty flag under the lock and then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until executeBindings has reset the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Takes any id and returns true while storing nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag and leaves every view unchanged.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAppraiseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppraiseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root without exactly this tag makes the RuntimeException below, with the tag in its
        // message.
        if ("layout/activity_appraise_0".equals(view.getTag())) {
            return new ActivityAppraiseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
