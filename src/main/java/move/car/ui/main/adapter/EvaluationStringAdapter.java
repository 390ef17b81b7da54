/*
 * Lists preset evaluation phrases and highlights at most one of them. The row whose position
 * matches the stored selection gets orange text, and every other row gets black. A caller marks a
 * choice through select, which redraws every row so the old highlight clears.
 */
package move.car.ui.main.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.databinding.ItemLayoutEvaluationBinding;

public class EvaluationStringAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutEvaluationBinding>> {
    private List<String> mList;
    /**
     * The value -1 means nothing is selected, since no row position is negative.
     */
    private int selectedPosition = -1;

    public EvaluationStringAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutEvaluationBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_evaluation, parent, false);
        return new BindingViewHolder<>(ItemLayoutEvaluationBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutEvaluationBinding> holder, int position) {
        holder.getBinding().content.setText(mList.get(position));
        // Both branches set a colour, so a recycled view never keeps its previous row's highlight.
        if (selectedPosition == position) {
            holder.getBinding().content.setTextColor(ContextCompat.getColor(holder.mContext, R.color.orange));
        } else {
            holder.getBinding().content.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The position is not range-checked; a position outside the list highlights no row.
     */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
