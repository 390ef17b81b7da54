/*
 * Shows orders as RecyclerView rows, one per entry of the list given to the constructor.
 * onCreateViewHolder inflates the row layout and wraps its binding. onBindViewHolder fills in
 * time, number, address and car text, then maps the type code to a label and the state code to a
 * label and a text colour.
 */
package move.car.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.OrderListBean;
import move.car.databinding.ItemLayoutOrderListBinding;

public class OrderListAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutOrderListBinding>> {
    /**
     * The caller's list is kept by reference, so entries the caller adds or removes show up once
     * the caller notifies the adapter.
     */
    private List<OrderListBean.DataBean> mListData;

    public OrderListAdapter(List<OrderListBean.DataBean> mListData) {
        this.mListData = mListData;
    }

    @Override
    public BindingViewHolder<ItemLayoutOrderListBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_order_list, parent, false);
        return new BindingViewHolder<>(ItemLayoutOrderListBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutOrderListBinding> holder, int position) {
        OrderListBean.DataBean dataBean = mListData.get(position);
        String orderState = dataBean.getOrderState();//订单状态
        String orderTypeStr = dataBean.getOrderType();
        String orderNumber = dataBean.getOrderNumber();
        String address = dataBean.getAddress();
        String carNumber = dataBean.getCarNumber();
        holder.getBinding().orderTime.setText("订单时间：" + dataBean.getOrderTime());
        holder.getBinding().orderNumber.setText("订单编号：" + orderNumber);
        holder.getBinding().orderAddress.setText("订单位置：" + address);
        holder.getBinding().orderCar.setText("车辆信息：" + carNumber);
        // Any other type value, including null, sets no label, so the row keeps whatever text it
        // had before.
        if ("0".equals(orderTypeStr)) {//订单类型:0代表上门洗车
            holder.getBinding().orderTypeMessage.setText("上门洗车");
        } else if ("1".equals(orderTypeStr)) {//订单类型:1代表预约洗车
            holder.getBinding().orderTypeMessage.setText("预约洗车");
        }
        // States "1" to "6" mean pending payment, awaiting acceptance, accepted, in progress,
        // completed and cancelled. "4" uses white, and "5" and "6" share one colour. Any other
        // string changes neither label nor colour, and a null state throws NullPointerException
        // because a switch on a String dereferences it.
        switch (orderState) {
            case "1":
                holder.getBinding().orderType.setText("待支付");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.order_color_1));
                break;
            case "2":
                holder.getBinding().orderType.setText("待接单");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.order_color_2));
                break;
            case "3":
                holder.getBinding().orderType.setText("已接单");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.order_color_3));
                break;
            case "4":
                holder.getBinding().orderType.setText("进行中");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.white));
                break;
            case "5":
                holder.getBinding().orderType.setText("已完成");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.order_color_5));
                break;
            case "6":
                holder.getBinding().orderType.setText("已取消");
                holder.getBinding().orderType.setTextColor(ContextCompat.getColor(holder.mContext, R.color.order_color_5));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor needs a list, which may be empty.
        return mListData.size();
    }
}
