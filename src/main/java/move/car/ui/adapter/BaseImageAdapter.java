/*
 * Shows one cell per string in the list it was given, inflating item_layout_base_image for each
 * holder and letting Glide load the string into that cell's image view.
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
import move.car.databinding.ItemLayoutBaseImageBinding;

/**
 * One picture per cell, loaded from the full URLs given.
 */
public class BaseImageAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutBaseImageBinding>> {
    /**
     * Kept by reference, so after changing it the owner must notify the adapter.
     */
    private List<String> mList;

    public BaseImageAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutBaseImageBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_base_image, parent, false);
        return new BindingViewHolder<>(ItemLayoutBaseImageBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutBaseImageBinding> holder, int position) {
        // Glide is tied to the holder's context, and loading into a reused image view replaces its
        // earlier request.
        Glide.with(holder.mContext).load(mList.get(position)).into(holder.getBinding().image);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
