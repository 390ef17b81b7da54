/*
 * Wraps an inflated fragment_subject_service root and exposes its Banner and four TextViews, found
 * once by id in the constructor. Callers go through bind, whose tag check guards the constructor.
 * The constructor then fills the fields, clears the tag and requests a rebind, after which
 * executeBindings only resets the dirty flag.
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

import com.youth.banner.Banner;

import move.car.R;

/**
 * Holds direct references to the views of fragment_subject_service. No variables are declared, so nothing
 * is bound into these views.
 */
public class FragmentSubjectServiceBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView car;
    @NonNull
    public final TextView suv;
    @NonNull
    public final TextView mpv;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.car, 3);
        sViewsWithIds.put(R.id.suv, 4);
        sViewsWithIds.put(R.id.mpv, 5);
    }

    public FragmentSubjectServiceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots 1 to 5 come from sViewsWithIds, so an array of 6 is needed; the null argument
        // means no included layouts are mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.banner = (Banner)bindings[1];
        this.content = (TextView)bindings[2];
        this.car = (TextView)bindings[3];
        this.suv = (TextView)bindings[4];
        this.mpv = (TextView)bindings[5];
        // Clearing the tag removes the layout marker that bind checks, so handing this same root
        // to bind again fails its tag check and throws.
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
        // True from construction until executeBindings runs, since invalidateAll sets the flag to
        // 1.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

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
    public static FragmentSubjectServiceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubjectServiceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. Any other tag, including null, reaches the throw
        // below, whose message shows the tag found.
        if ("layout/fragment_subject_service_0".equals(view.getTag())) {
            return new FragmentSubjectServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
