/*
 * Shows the coupons given on registration as RecyclerView rows. Each row's binding is inflated
 * once in onCreateViewHolder and refilled in onBindViewHolder from the list entry at that
 * position. The list is kept by reference, so a caller that changes it must notify the adapter.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.ChooseCoupon;
import move.car.databinding.ItemLayoutRegisterGiveCouponBinding;

public class RegisterGiveCouponAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutRegisterGiveCouponBinding>> {

  private List<ChooseCoupon.DataBean> mList;

  public RegisterGiveCouponAdapter(List<ChooseCoupon.DataBean> mList) {
    this.mList = mList;
  }

  @Override
  public BindingViewHolder<ItemLayoutRegisterGiveCouponBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_layout_register_give_coupon, parent, false);
    return new BindingViewHolder<>(ItemLayoutRegisterGiveCouponBinding.bind(itemView));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<ItemLayoutRegisterGiveCouponBinding> holder, final int position) {
    ChooseCoupon.DataBean dataBean = mList.get(position);
    holder.getBinding().title.setText(dataBean.getCouponName());
    // The price goes through String.valueOf and gets a yuan sign in front, with no formatting of
    // its own.
    holder.getBinding().money.setText("￥" + String.valueOf(dataBean.getCouponPrce()));
    // Status, validity prefix and type are fixed text that is the same on every row; only name,
    // price and date come from the coupon.
    holder.getBinding().submit.setText("未使用");
    holder.getBinding().time.setText("有效期至：" + dataBean.getValidity());
    holder.getBinding().type.setText("注册送");
  }

  @Override
  public int getItemCount() {
    // The count is read from the shared list each time, so it follows changes made by the owner.
    return mList.size();
  }

}
