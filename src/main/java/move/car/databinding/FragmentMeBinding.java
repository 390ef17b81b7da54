/*
 * Keeps four views of an inflated fragment_me tree: a circular head image from a third-party
 * library and three text views. bind() first checks that the root carries this layout's marker
 * tag. The constructor then resolves the views through ViewDataBinding.mapBindings with a
 * four-entry id-to-slot table and casts slots 1 to 4 into fields. A dirty flag guarded by the
 * instance lock is the only other state; invalidateAll() sets it, executeBindings() clears it, and
 * no data ever reaches the views.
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

import de.hdodenhof.circleimageview.CircleImageView;

import move.car.R;

/**
 * Holds direct references to the views of fragment_me. No variables are declared, so nothing
 * is bound into these views.
 */
public class FragmentMeBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView imageHead;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView person;
    private long mDirtyFlags;

    static {
        // Four ids map to slots 1 to 4; the size 5 passed below covers slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.person, 4);
    }

    public FragmentMeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        // The image_head view must be a CircleImageView, otherwise this cast throws
        // ClassCastException.
        this.imageHead = (CircleImageView)bindings[1];
        this.name = (TextView)bindings[2];
        this.phone = (TextView)bindings[3];
        this.person = (TextView)bindings[4];
        root.setTag(null);
        this.setRootTag(root);
        // The binding is left dirty so that the first rebind pass is still requested, even though
        // it only resets the flag.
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
            // Reads under the same lock that invalidateAll() and executeBindings() write under.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is accepted and the value is dropped.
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
    public static FragmentMeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must match exactly, including the _0 suffix.
        if ("layout/fragment_me_0".equals(view.getTag())) {
            return new FragmentMeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
