/*
 * Shows the open areas as a plain list, one address text per row taken from each bean. The adapter
 * holds the caller's list by reference and adds no click handling of its own.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.OpenAddressBean;
import move.car.databinding.ItemLayoutOpenAreaBinding;

public class OpenAreaAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutOpenAreaBinding>> {
    private List<OpenAddressBean.DataBean> mList;

    public OpenAreaAdapter(List<OpenAddressBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutOpenAreaBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_open_area, parent, false);
        return new BindingViewHolder<>(ItemLayoutOpenAreaBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutOpenAreaBinding> holder, int position) {
        holder.getBinding().address.setText(mList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
