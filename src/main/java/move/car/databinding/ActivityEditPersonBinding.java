/*
 * Wraps an activity_edit_person view tree and exposes seven views as typed fields: a head photo
 * image, a sex radio group with its man and woman buttons, name and nickname fields, and a submit
 * view. bind checks the root's layout tag. The constructor resolves all seven views through
 * sViewsWithIds in one pass, clears the tag and marks the binding dirty. One flag, guarded by the
 * instance lock, is shared by invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import move.car.R;

/**
 * Holds direct references to the views of activity_edit_person. No variables are declared, so nothing
 * is bound into these views.
 */
public class ActivityEditPersonBinding extends ViewDataBinding {
    /**
     * Slots 1 to 7 follow the casts in the constructor, with man and woman at slots 6 and 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView setHeadPhoto;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    public final TextView submit;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final EditText nickNameEt;
    @NonNull
    public final RadioButton man;
    @NonNull
    public final RadioButton woman;
    /**
     * The flag is written and read only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_head_photo, 1);
        sViewsWithIds.put(R.id.rg_sex, 2);
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.name_et, 4);
        sViewsWithIds.put(R.id.nick_name_et, 5);
        sViewsWithIds.put(R.id.man, 6);
        sViewsWithIds.put(R.id.woman, 7);
    }

    public ActivityEditPersonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 8 is one more than the highest slot, which is 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.setHeadPhoto = (ImageView)bindings[1];
        // rgSex and the two RadioButtons are separate fields, and their checked state is neither
        // read nor set here.
        this.rgSex = (RadioGroup)bindings[2];
        this.submit = (TextView)bindings[3];
        this.nameEt = (EditText)bindings[4];
        this.nickNameEt = (EditText)bindings[5];
        // man and woman are looked up by id across the whole tree; this code does not check that
        // they sit inside rg_sex.
        this.man = (RadioButton)bindings[6];
        this.woman = (RadioButton)bindings[7];
        // With the tag cleared, calling bind again on this root throws.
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
        // Accepts any id and keeps nothing.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityEditPersonBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPersonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only this layout's exact tag passes, and any other view throws.
        if ("layout/activity_edit_person_0".equals(view.getTag())) {
            return new ActivityEditPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
