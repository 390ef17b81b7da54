/*
 * Gathers 27 views of an inflated fragment_home_page tree into typed final fields. They are a
 * Banner, an address text, a RecyclerView and a no-network panel; three lettered meal layout/text
 * pairs plus an unlettered pair; four entrance groups, each with a container, a label and an
 * image; a VerticalTextview; a project label; and a no-data view. bind() checks the root's layout
 * marker tag, and the constructor resolves every view in one call to ViewDataBinding.mapBindings
 * using the id-to-slot table below. Beyond those references the only state is a dirty flag, set
 * when the binding is built and cleared by executeBindings(); nothing is ever written into the
 * views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.youth.banner.Banner;

import move.car.R;

/**
 * Holds direct references to the views of fragment_home_page. No variables are declared, so nothing
 * is bound into these views.
 */
public class FragmentHomePageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView address;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout noNet;
    @NonNull
    public final LinearLayout mealLlA;
    @NonNull
    public final TextView mealTvA;
    @NonNull
    public final LinearLayout mealLlB;
    @NonNull
    public final TextView mealTvB;
    @NonNull
    public final LinearLayout mealLlC;
    @NonNull
    public final TextView mealTvC;
    @NonNull
    public final TextView firstTvEntrance;
    @NonNull
    public final ImageView firstImageEntrance;
    @NonNull
    public final TextView secondTvEntrance;
    @NonNull
    public final ImageView secondImageEntrance;
    @NonNull
    public final TextView thirdTvEntrance;
    @NonNull
    public final ImageView thirdImageEntrance;
    @NonNull
    public final TextView fourTvEntrance;
    @NonNull
    public final ImageView fourImageEntrance;
    @NonNull
    public final LinearLayout firstEntrance;
    @NonNull
    public final LinearLayout secondEntrance;
    @NonNull
    public final LinearLayout thirdEntrance;
    @NonNull
    public final LinearLayout fourEntrance;
    @NonNull
    public final VerticalTextview textView;
    @NonNull
    public final LinearLayout mealLl;
    @NonNull
    public final TextView mealTv;
    @NonNull
    public final TextView project;
    @NonNull
    public final View orderNoData;
    private long mDirtyFlags;

    static {
        // Slots run from 1 to 27 with no gaps. Adding a view means giving it slot 28, raising the
        // size passed to mapBindings to 29, and reading bindings[28] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.no_net, 4);
        sViewsWithIds.put(R.id.meal_ll_a, 5);
        sViewsWithIds.put(R.id.meal_tv_a, 6);
        sViewsWithIds.put(R.id.meal_ll_b, 7);
        sViewsWithIds.put(R.id.meal_tv_b, 8);
        sViewsWithIds.put(R.id.meal_ll_c, 9);
        sViewsWithIds.put(R.id.meal_tv_c, 10);
        // The entrance views are numbered label then image for each of the four entrances, using
        // slots 11 to 18. Their containers follow as a separate run in slots 19 to 22.
        sViewsWithIds.put(R.id.first_tv_entrance, 11);
        sViewsWithIds.put(R.id.first_image_entrance, 12);
        sViewsWithIds.put(R.id.second_tv_entrance, 13);
        sViewsWithIds.put(R.id.second_image_entrance, 14);
        sViewsWithIds.put(R.id.third_tv_entrance, 15);
        sViewsWithIds.put(R.id.third_image_entrance, 16);
        sViewsWithIds.put(R.id.four_tv_entrance, 17);
        sViewsWithIds.put(R.id.four_image_entrance, 18);
        sViewsWithIds.put(R.id.first_entrance, 19);
        sViewsWithIds.put(R.id.second_entrance, 20);
        sViewsWithIds.put(R.id.third_entrance, 21);
        sViewsWithIds.put(R.id.four_entrance, 22);
        sViewsWithIds.put(R.id.text_view, 23);
        sViewsWithIds.put(R.id.meal_ll, 24);
        sViewsWithIds.put(R.id.meal_tv, 25);
        sViewsWithIds.put(R.id.project, 26);
        sViewsWithIds.put(R.id.order_no_data, 27);
    }

    public FragmentHomePageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 28 is the highest slot, 27, plus one; the array is indexed by the slot numbers above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds);
        // Banner comes from a third-party library, so the view with this id must be that class for
        // the cast to succeed.
        this.banner = (Banner)bindings[1];
        this.address = (TextView)bindings[2];
        this.recyclerView = (RecyclerView)bindings[3];
        // The no-network panel is a LinearLayout here; a different container class in the layout
        // would make this cast fail.
        this.noNet = (LinearLayout)bindings[4];
        this.mealLlA = (LinearLayout)bindings[5];
        this.mealTvA = (TextView)bindings[6];
        this.mealLlB = (LinearLayout)bindings[7];
        this.mealTvB = (TextView)bindings[8];
        this.mealLlC = (LinearLayout)bindings[9];
        this.mealTvC = (TextView)bindings[10];
        this.firstTvEntrance = (TextView)bindings[11];
        this.firstImageEntrance = (ImageView)bindings[12];
        this.secondTvEntrance = (TextView)bindings[13];
        this.secondImageEntrance = (ImageView)bindings[14];
        this.thirdTvEntrance = (TextView)bindings[15];
        this.thirdImageEntrance = (ImageView)bindings[16];
        this.fourTvEntrance = (TextView)bindings[17];
        this.fourImageEntrance = (ImageView)bindings[18];
        // Reads slots 19 to 22, the four entrance containers, after their labels and images.
        this.firstEntrance = (LinearLayout)bindings[19];
        this.secondEntrance = (LinearLayout)bindings[20];
        this.thirdEntrance = (LinearLayout)bindings[21];
        this.fourEntrance = (LinearLayout)bindings[22];
        // The field named textView is a VerticalTextview, not a plain TextView, and matches the
        // view with id text_view.
        this.textView = (VerticalTextview)bindings[23];
        this.mealLl = (LinearLayout)bindings[24];
        this.mealTv = (TextView)bindings[25];
        this.project = (TextView)bindings[26];
        // Typed as a plain View, so the no-data element can be of any class.
        this.orderNoData = (View)bindings[27];
        // Removes the layout marker string from the root's plain tag after lookup.
        root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after the flag is set and outside the lock; the rebind it leads to only clears
        // the flag.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ignores both arguments and reports success for any id.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any root not tagged as fragment_home_page, including an untagged one, gets the
        // RuntimeException, and no partial binding is built.
        if ("layout/fragment_home_page_0".equals(view.getTag())) {
            return new FragmentHomePageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
