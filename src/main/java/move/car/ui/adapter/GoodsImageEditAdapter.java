/*
 * Shows each local photo path from the given list in an item_layut_add_image cell through Glide,
 * with a delete button. A tap on delete removes that path from the same list the caller holds and
 * redraws all cells. It then tells the callback how many photos are left and which position was
 * removed.
 */
package move.car.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.databinding.AddImageItemBinding;

/**
 * The picked photos (local paths), each with a delete button that takes it out of the list.
 */
public class GoodsImageEditAdapter extends RecyclerView.Adapter<BindingViewHolder<AddImageItemBinding>> {
    private List<String> mList;
    /**
     * Must be set before any delete can be tapped, since the click calls it directly.
     */
    private OnImageNumChangeCallback mCallback;

    public GoodsImageEditAdapter(List<String> mList) {
        this.mList = mList;
    }

    public void setOnImageNumChangeCallback(OnImageNumChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    public BindingViewHolder<AddImageItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layut_add_image, parent, false);
        return new BindingViewHolder<>(AddImageItemBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<AddImageItemBinding> holder, int position) {
        Glide.with(holder.mContext).load(mList.get(position)).into(holder.getBinding().image);
        holder.getBinding().delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not captured at bind time, because earlier deletes shift
                // positions: after removing 0 from three photos, the old 2 becomes 1.
                int removed = holder.getAdapterPosition();
                mList.remove(removed);
                notifyDataSetChanged();
                // Reports the number of photos left and the position taken out.
                mCallback.onChangeCallback(mList.size(), removed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnImageNumChangeCallback {
        void onChangeCallback(int num, int position);
    }
}
