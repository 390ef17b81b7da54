/*
 * Wraps the inflated activity_project_list layout: the constructor walks the view tree once,
 * stores each view that has an ID in a typed public field, and tags the root so the binding can be
 * found from it. No variable or observed field is kept, so setVariable, onFieldChange and
 * executeBindings do no view work. The only state is mDirtyFlags: invalidateAll sets it to 1 and
 * executeBindings clears it to 0. Callers get an instance through the static inflate or bind
 * methods, which go either through DataBindingUtil or through the tag check in bind(View,
 * DataBindingComponent).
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import move.car.R;

public class ActivityProjectListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the seven IDs take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText etDes;
    @NonNull
    public final LinearLayout llAddPhoto;
    @NonNull
    public final RecyclerView recyclerPhoto;
    @NonNull
    public final RecyclerView recyclerViewCommon;
    @NonNull
    public final RecyclerView recyclerViewRegion;
    @NonNull
    public final TextView tvCommon;
    @NonNull
    public final TextView tvRegion;
    /**
     * Nonzero while a rebind is pending: -1 during construction, 1 after invalidateAll, 0 once
     * executeBindings has run; every later read and write holds the lock on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_common, 1);
        sViewsWithIds.put(R.id.recycler_view_common, 2);
        sViewsWithIds.put(R.id.tv_region, 3);
        sViewsWithIds.put(R.id.recycler_view_region, 4);
        sViewsWithIds.put(R.id.et_des, 5);
        sViewsWithIds.put(R.id.ll_add_photo, 6);
        sViewsWithIds.put(R.id.recycler_photo, 7);
    }

    public ActivityProjectListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 8 must exceed the largest slot in sViewsWithIds (7). Each entry is cast below
        // by its slot: R.id.et_des maps to 5, so bindings[5] becomes etDes, and a view of another
        // type there would throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etDes = (EditText)bindings[5];
        this.llAddPhoto = (LinearLayout)bindings[6];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's plain tag that bind checks, so a later bind call on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.recyclerPhoto = (RecyclerView)bindings[7];
        this.recyclerViewCommon = (RecyclerView)bindings[2];
        this.recyclerViewRegion = (RecyclerView)bindings[4];
        this.tvCommon = (TextView)bindings[1];
        this.tvRegion = (TextView)bindings[3];
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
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
     * Nothing is stored: any ID returns true and the value is dropped.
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
            // Only clears the flags and writes to no view, so hasPendingBindings turns false after
            // one pass.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_project_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_project_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProjectListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_project_list_0; any other tag, null
        // included, raises a RuntimeException that names the tag found.
        if ("layout/activity_project_list_0".equals(view.getTag())) {
            return new ActivityProjectListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
