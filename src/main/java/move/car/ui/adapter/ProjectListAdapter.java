/*
 * Shows selectable default items, each with a name, a price and a checkbox, and records which item
 * ids are checked. onBindViewHolder restores each row's check state from selectedIds and installs
 * a listener that adds or removes the item's id as the user toggles it. getSelectedIds hands out
 * that same list.
 */
package move.car.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.AreaProjectBean;
import move.car.databinding.ItemProjectListBinding;

public class ProjectListAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemProjectListBinding>> {
    private List<AreaProjectBean.DataBean.DefaultsBean> mList;
    /**
     * Ids of checked items, kept apart from the views so the check state follows the item and not
     * the recycled row.
     */
    private List<String> selectedIds;

    public ProjectListAdapter(List<AreaProjectBean.DataBean.DefaultsBean> mList) {
        this.mList = mList;
        selectedIds = new ArrayList<>();
    }

    @Override
    public BindingViewHolder<ItemProjectListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_list, parent, false);
        return new BindingViewHolder<>(ItemProjectListBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemProjectListBinding> holder, int position) {
        final AreaProjectBean.DataBean.DefaultsBean bean = mList.get(position);
        holder.getBinding().name.setText(bean.getItemName());
        holder.getBinding().price.setText(bean.getItemPrice());
        holder.getBinding().orderItemCb.setTag(position);
        // A recycled row shows this item's own choice; the old listener is cleared first so that
        // setting it does not change the earlier item's selection.
        holder.getBinding().orderItemCb.setOnCheckedChangeListener(null);
        holder.getBinding().orderItemCb.setChecked(selectedIds.contains(bean.getId()));
        holder.getBinding().orderItemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(bean.getId());
                } else {
                    // Every matching entry is removed, and i-- steps back after each removal so
                    // the element shifted into slot i is checked too. For example, unchecking "b"
                    // in [a, b, b] removes index 1, steps back, and then removes the second "b",
                    // which has moved to index 1.
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (bean.getId().equals(selectedIds.get(i))) {
                            selectedIds.remove(i--);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live list, not a copy, so later toggles show up in it, and changes the caller
     * makes decide which rows bind as checked.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }
}
