/*
 * Wraps an activity_choose_coupon view tree and exposes its view_pager and tab_layout views as
 * typed fields. bind checks the root's layout tag. The constructor fetches both views in one
 * mapBindings pass, clears the root tag and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one flag under the instance lock.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import move.car.R;

/**
 * Holds direct references to the views of activity_choose_coupon. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityChooseCouponBinding extends ViewDataBinding {
    /**
     * view_pager lands in slot 1 and tab_layout in slot 2 of the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public ActivityChooseCouponBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 is one more than the highest slot, 2. Adding a view at slot 3 requires
        // raising it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.viewPager = (ViewPager)bindings[1];
        this.tabLayout = (TabLayout)bindings[2];
        // After this the root carries no tag, so calling bind on the same view again throws.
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
            // Returns true from construction until executeBindings has run once, and again after
            // each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id, yet nothing is kept.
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
    public static ActivityChooseCouponBinding bind(@NonNull final View view) {
        // Uses the default component, which may be null; the constructor passes it straight to the
        // base class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseCouponBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Matching only the exact tag string keeps a root from a different layout from being cast
        // into these fields.
        if ("layout/activity_choose_coupon_0".equals(view.getTag())) {
            return new ActivityChooseCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
