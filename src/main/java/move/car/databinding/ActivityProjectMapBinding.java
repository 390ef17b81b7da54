/*
 * Holds typed references to the twelve ID'd views of the activity_project_map layout, among them a
 * map view, a circular image, a rating view and several text fields. The constructor gets them in
 * one mapBindings pass over the tree and casts each slot to its field type. No variables or
 * observable fields exist, so a rebind does nothing beyond clearing mDirtyFlags. Instances come
 * from the static inflate overloads or from bind, which accepts a view only when its tag names
 * this layout.
 */
package move.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

import de.hdodenhof.circleimageview.CircleImageView;

import move.car.R;
import move.car.view.RatingBarView;

public class ActivityProjectMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to array slot: slots 1 to 12 follow the order of the put calls, and slot 0 is the
     * root, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView carMessage;
    @NonNull
    public final ImageView imageCall;
    @NonNull
    public final CircleImageView imageHead;
    @NonNull
    public final MapView mapView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderItem;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView orderStatue;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final LinearLayout service;
    @NonNull
    public final TextView serviceId;
    @NonNull
    public final TextView serviceName;
    @NonNull
    public final RatingBarView star;
    /**
     * Tracks whether a rebind is pending; reads and writes go through the lock on this in
     * invalidateAll, hasPendingBindings and executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_View, 1);
        sViewsWithIds.put(R.id.service, 2);
        sViewsWithIds.put(R.id.image_head, 3);
        sViewsWithIds.put(R.id.service_name, 4);
        sViewsWithIds.put(R.id.service_id, 5);
        sViewsWithIds.put(R.id.image_call, 6);
        sViewsWithIds.put(R.id.star, 7);
        sViewsWithIds.put(R.id.order_number, 8);
        sViewsWithIds.put(R.id.order_statue, 9);
        sViewsWithIds.put(R.id.order_time, 10);
        sViewsWithIds.put(R.id.order_item, 11);
        sViewsWithIds.put(R.id.car_message, 12);
    }

    public ActivityProjectMapBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 13 is one more than the highest slot (12). Casting is by slot: R.id.star is at
        // 7, so bindings[7] must be a RatingBarView, and R.id.map_View at 1 must be a MapView, or
        // the cast throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.carMessage = (TextView)bindings[12];
        this.imageCall = (ImageView)bindings[6];
        this.imageHead = (CircleImageView)bindings[3];
        this.mapView = (MapView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the tag that bind matched against, so passing this root to bind again throws
        // instead of building a second binding.
        this.mboundView0.setTag(null);
        this.orderItem = (TextView)bindings[11];
        this.orderNumber = (TextView)bindings[8];
        this.orderStatue = (TextView)bindings[9];
        this.orderTime = (TextView)bindings[10];
        this.service = (LinearLayout)bindings[2];
        this.serviceId = (TextView)bindings[5];
        this.serviceName = (TextView)bindings[4];
        this.star = (RatingBarView)bindings[7];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings runs.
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
     * Always reports success for any variable ID and keeps nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false for every change, as the super call registered 0 observed fields.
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
    public static ActivityProjectMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_project_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProjectMapBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectMapBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller places the returned root view itself.
        return bind(inflater.inflate(R.layout.activity_project_map, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProjectMapBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProjectMapBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_project_map_0 is accepted; a wrong or missing tag
        // throws RuntimeException.
        if ("layout/activity_project_map_0".equals(view.getTag())) {
            return new ActivityProjectMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
