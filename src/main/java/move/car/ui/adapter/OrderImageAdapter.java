/*
 * Binds each string of the given list to one item_layout_order_image cell, where Glide loads it
 * into the image view; the count is the list's size.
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
import move.car.databinding.ItemLayoutOrderImageBinding;

/**
 * One picture per cell, loaded from the full URLs given.
 */
public class OrderImageAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutOrderImageBinding>> {
    /**
     * This is the caller's own list, not a copy, so changes to it show only after the adapter is
     * notified.
     */
    private List<String> mList;

    public OrderImageAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutOrderImageBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_order_image, parent, false);
        return new BindingViewHolder<>(ItemLayoutOrderImageBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutOrderImageBinding> holder, int position) {
        // Each bind starts a fresh Glide load, which replaces any load still pending on a recycled
        // cell.
        Glide.with(holder.mContext).load(mList.get(position)).into(holder.getBinding().image);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
