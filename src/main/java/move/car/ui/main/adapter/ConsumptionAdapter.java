/*
 * Binds each spending record to a row of item_layout_consumption through a data-binding holder.
 * The list belongs to the caller, which adds records and notifies the adapter.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.ConsumptionListBean;
import move.car.databinding.ItemLayoutConsumptionBinding;

/**
 * Spending history: item, amount and time per row, all shown as received.
 */
public class ConsumptionAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutConsumptionBinding>> {

    /**
     * Held by reference: the screen that owns this list fills it and calls notifyDataSetChanged.
     */
    private List<ConsumptionListBean.DataBean> mList;

    public ConsumptionAdapter(List<ConsumptionListBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutConsumptionBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_consumption, parent, false);
        return new BindingViewHolder<>(ItemLayoutConsumptionBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutConsumptionBinding> holder, int position) {
        ConsumptionListBean.DataBean dataBean = mList.get(position);
        holder.getBinding().name.setText(dataBean.getItemName());
        // The total is shown with a leading minus, as money spent: a total printing as 25.0 shows
        // as -25.0.
        holder.getBinding().money.setText("-" + String.valueOf(dataBean.getOrderTotal()));
        // The time string is shown as the server sent it, with no formatting.
        holder.getBinding().time.setText(dataBean.getOrderTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
