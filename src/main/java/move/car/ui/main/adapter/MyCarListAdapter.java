/*
 * Lists the user's cars as one text line each, colouring the default car orange and showing its
 * marker. The from flag, fixed at construction, sets the row's trailing icon and whether tapping
 * it does anything. In mode "1" a tap opens AddCarActivity in edit mode with the car's id and
 * bean, using CarActivity's request code.
 */
package move.car.ui.main.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.MyCarListBean;
import move.car.databinding.ItemLayoutCarListBinding;
import move.car.ui.main.activity.AddCarActivity;
import move.car.ui.main.activity.CarActivity;

public class MyCarListAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutCarListBinding>> {
    private List<MyCarListBean.DataBean> mList;
    private Activity mActivity;
    /**
     * Only the value "1" is checked. Any other value, including null, gives the arrow icon and a
     * tap that does nothing.
     */
    private String from;

    public MyCarListAdapter(List<MyCarListBean.DataBean> mList, Activity mActivity, String from) {
        this.mList = mList;
        this.from = from;
        this.mActivity = mActivity;
    }

    @Override
    public BindingViewHolder<ItemLayoutCarListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_car_list, parent, false);
        return new BindingViewHolder<>(ItemLayoutCarListBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutCarListBinding> holder, int position) {

        final MyCarListBean.DataBean dataBean = mList.get(position);

        // Only a value of exactly 1 marks the default. Both branches set the colour and the
        // marker, so recycled rows don't keep stale styling.
        if (dataBean.getDefaultX() == 1) {
            holder.getBinding().defaults.setVisibility(View.VISIBLE);
            holder.getBinding().car.setTextColor(ContextCompat.getColor(holder.mContext, R.color.orange));
        } else {
            holder.getBinding().car.setTextColor(ContextCompat.getColor(holder.mContext, R.color.black));
            holder.getBinding().defaults.setVisibility(View.GONE);
        }

        // The four fields are joined with hyphens: values A1, B, C and D give "A1-B-C-D", and a
        // null field prints as "null".
        holder.getBinding().car.setText(dataBean.getCarNumber()
                + "-" + dataBean.getVehicleName()
                + "-" + dataBean.getVehicleColor()
                + "-" + dataBean.getVehicleType());

        if ("1".equals(from)) {
            holder.getBinding().edit.setImageResource(R.drawable.ic_vector_edit);
        } else {
            holder.getBinding().edit.setImageResource(R.drawable.ic_vector_right_go);
        }

        holder.getBinding().edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(from)) {
                    // Mode "2" with the car bean opens the editor on this car, unlike the add flow
                    // in HomePageChildAdapter, which passes mode "1" and no car.
                    AddCarActivity.actionStart(mActivity, dataBean.getId(), "2", dataBean, CarActivity.REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
