/*
 * Renders recharge options as selectable panels, treating the last list entry differently. The
 * last entry shows only its coupon name and hides the bonus and weight views; every other entry
 * shows its recharge amount and a bonus label. The panel chosen through select gets a filled
 * background and white text, and the rest get a white panel with orange bonus and black amount
 * text.
 */
package move.car.ui.main.adapter;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.RechargePanelBean;
import move.car.databinding.ItemLayoutRechargePanelBinding;

public class RechargePanelAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutRechargePanelBinding>> {

    private List<RechargePanelBean.DataBean> mList;
    /**
     * The value -1 means no panel is selected.
     */
    private int selectedPosition = -1;

    public RechargePanelAdapter(List<RechargePanelBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutRechargePanelBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recharge_panel, parent, false);
        return new BindingViewHolder<>(ItemLayoutRechargePanelBinding.bind(itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutRechargePanelBinding> holder, int position) {

        RechargePanelBean.DataBean dataBean = mList.get(position);
        // The special layout is chosen by position alone, so list order matters. With 4 entries,
        // index 3 gets the name-only layout, and the earlier rows set their views visible again
        // after recycling.
        if (position == mList.size() - 1) {
            holder.getBinding().delivery.setVisibility(View.GONE);
            holder.getBinding().weight.setVisibility(View.GONE);
            holder.getBinding().money.setText(dataBean.getCouponName());
        } else {
            holder.getBinding().delivery.setVisibility(View.VISIBLE);
            holder.getBinding().weight.setVisibility(View.VISIBLE);
            holder.getBinding().money.setText(String.valueOf(dataBean.getRechargePrice()));
            // The bonus label is a one-character prefix followed by the coupon price, so a price
            // of 50 shows that prefix and then "50".
            holder.getBinding().delivery.setText("送" + String.valueOf(dataBean.getCouponPrce()));
        }

        // The selection styling also applies to the last panel; its hidden bonus view just takes
        // the colour without showing it.
        if (selectedPosition == position) {
            holder.getBinding().delivery.setTextColor(ContextCompat.getColor(holder.mContext, R.color.white));
            holder.getBinding().money.setTextColor(ContextCompat.getColor(holder.mContext, R.color.white));
            holder.getBinding().llPanel.setBackgroundResource(R.drawable.background_shape);
        } else {
            holder.getBinding().delivery.setTextColor(ContextCompat.getColor(holder.mContext, R.color.orange));
            holder.getBinding().money.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black));
            holder.getBinding().llPanel.setBackgroundResource(R.drawable.bg_white_rectangle);
        }
    }

    /**
     * Redraws all rows so the previous panel loses its highlight. The position is not
     * range-checked.
     */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
