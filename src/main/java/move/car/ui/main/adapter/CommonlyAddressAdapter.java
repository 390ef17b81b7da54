/*
 * Shows saved addresses as a plain list, one text row per entry, using only each bean's address
 * string. The row count follows the list passed in, which is kept by reference, so callers change
 * that list and then notify the adapter.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.CommonlyAddressBean;
import move.car.databinding.ItemLayoutCommonlyBinding;

public class CommonlyAddressAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutCommonlyBinding>> {
    private List<CommonlyAddressBean.DataBean> mList;

    public CommonlyAddressAdapter(List<CommonlyAddressBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutCommonlyBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_commonly, parent, false);
        // The binding is created once per inflated view and reused each time RecyclerView recycles
        // the holder.
        return new BindingViewHolder<>(ItemLayoutCommonlyBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutCommonlyBinding> holder, int position) {
        holder.getBinding().address.setText(mList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
