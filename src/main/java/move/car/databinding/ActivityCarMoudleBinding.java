/*
 * Wraps an inflated activity_car_moudle view tree and gives typed access to its list_view, words
 * and tv views. bind confirms that the root carries the activity_car_moudle layout tag. The
 * constructor then resolves the three views through sViewsWithIds and schedules a first pass. A
 * single dirty flag, read and written under the instance lock, tracks whether that pass is still
 * due, and executeBindings only clears it.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import move.car.R;
import move.car.view.WordsNavigation;

/**
 * Holds direct references to the views of activity_car_moudle. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityCarMoudleBinding extends ViewDataBinding {
    /**
     * This id-to-slot table is handed to mapBindings. Slots 1 to 3 match the casts in the
     * constructor, so reordering an entry means changing the matching cast too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listView;
    @NonNull
    public final WordsNavigation words;
    @NonNull
    public final TextView tv;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.words, 2);
        sViewsWithIds.put(R.id.tv, 3);
    }

    public ActivityCarMoudleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The flag starts with all bits set, but invalidateAll below overwrites it with 1 before
        // the constructor returns.
        this.mDirtyFlags = -1L;
        // The size 4 covers slots 0 to 3, and slot 0 is not read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.listView = (ListView)bindings[1];
        this.words = (WordsNavigation)bindings[2];
        this.tv = (TextView)bindings[3];
        // With the tag reset to null, a second bind on this root no longer matches and throws.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings, which resets the flag to 0.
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

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCarMoudleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCarMoudleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any other tag, including none, goes to the exception, whose message carries the actual
        // tag.
        if ("layout/activity_car_moudle_0".equals(view.getTag())) {
            return new ActivityCarMoudleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
