/*
 * Lists past recharges, one row per record, showing the creation date, the amount with a leading
 * plus sign and the remark as the status text. It only displays data, reading the caller's list by
 * reference with no selection or click handling.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.RechargeRcordBean;
import move.car.databinding.ItemLayoutRechargeRcordBinding;

public class RechargeRecordAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutRechargeRcordBinding>> {

    private List<RechargeRcordBean.DataBean> mList;

    public RechargeRecordAdapter(List<RechargeRcordBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutRechargeRcordBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recharge_rcord, parent, false);
        return new BindingViewHolder<>(ItemLayoutRechargeRcordBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutRechargeRcordBinding> holder, int position) {
        RechargeRcordBean.DataBean dataBean = mList.get(position);
        holder.getBinding().time.setText(dataBean.getCreatedDate());
        // The plus sign is prepended to the total as String.valueOf renders it, so a total of 100
        // shows as "+100" when the value is whole-numbered.
        holder.getBinding().money.setText("+" + String.valueOf(dataBean.getOrderTotal()));
        holder.getBinding().statue.setText(dataBean.getRemark());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
