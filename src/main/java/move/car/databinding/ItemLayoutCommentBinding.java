/*
 * Wraps an inflated item_layout_comment root and exposes an ImageView and three TextViews, found
 * once by id. bind validates the root tag and constructs the binding. The constructor maps the
 * children, clears the tag and invalidates, so hasPendingBindings stays true until executeBindings
 * clears the flag.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of item_layout_comment. No variables are declared, so nothing
 * is bound into these views.
 */
public class ItemLayoutCommentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView time;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    public ItemLayoutCommentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The casts below rely on the layout declaring those view types at these ids; a mismatch
        // throws ClassCastException here, during construction.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.imageHead = (ImageView)bindings[1];
        this.name = (TextView)bindings[2];
        this.content = (TextView)bindings[3];
        this.time = (TextView)bindings[4];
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
        return true;
    }

    /**
     * Nothing is observed, so this reports no change and triggers no rebind.
     */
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
    public static ItemLayoutCommentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutCommentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view tagged with another layout's marker, or an untagged view, fails this check, and
        // the method throws instead of returning a binding.
        if ("layout/item_layout_comment_0".equals(view.getTag())) {
            return new ItemLayoutCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
