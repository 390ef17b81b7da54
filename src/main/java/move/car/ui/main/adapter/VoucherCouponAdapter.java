/*
 * Shows deduction coupons as rows with a check box and tracks which ones the user ticks. Each tick
 * adds the coupon's id to mSelectedIds and its price to a running total, and each untick takes
 * both away again. A caller reads the result through getSelectedIds and getPrice once the user is
 * done. The total is kept in step tick by tick and is not recomputed from the list.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.ChooseCoupon;
import move.car.databinding.ItemLayoutVouncherCouponBinding;

public class VoucherCouponAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutVouncherCouponBinding>> {

  private List<ChooseCoupon.DataBean> mList;
  /**
   * Ids of the ticked coupons in the order they were ticked; the state survives row reuse because
   * binding reads it back.
   */
  private List<String> mSelectedIds;
  /**
   * Running sum of the ticked prices; for example, ticking coupons of 10 and 5 gives 15, and
   * unticking the 10 leaves 5.
   */
  private Double price = 0d;

  public VoucherCouponAdapter(List<ChooseCoupon.DataBean> mList) {
    this.mList = mList;
    mSelectedIds = new ArrayList<>();
  }

  @Override
  public BindingViewHolder<ItemLayoutVouncherCouponBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_layout_vouncher_coupon, parent, false);
    return new BindingViewHolder<>(ItemLayoutVouncherCouponBinding.bind(itemView));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<ItemLayoutVouncherCouponBinding> holder, final int position) {
    final ChooseCoupon.DataBean dataBean = mList.get(position);
    holder.getBinding().title.setText(dataBean.getCouponName());
    holder.getBinding().money.setText("￥" + String.valueOf(dataBean.getCouponPrce()));
    holder.getBinding().time.setText("有效期至：" + dataBean.getValidity());
    holder.getBinding().type.setText("抵扣券");
    // A reused row shows the tick of its new coupon; its old listener is cleared first, so setting
    // the tick does not change the selection.
    holder.getBinding().submit.setOnCheckedChangeListener(null);
    holder.getBinding().submit.setChecked(mSelectedIds.contains(dataBean.getId()));
    holder.getBinding().submit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mSelectedIds.add(dataBean.getId());
          price = price + dataBean.getCouponPrce();
        } else {
          // Only a coupon whose id is in the list is subtracted, so the total cannot drop for one
          // that was never added.
          if (mSelectedIds.contains(dataBean.getId())) {
            mSelectedIds.remove(dataBean.getId());
            price = price - dataBean.getCouponPrce();
          }
        }
      }
    });
  }

  public List<String> getSelectedIds() {
    // Returns the live list, so ticks made later also show up in a reference taken earlier.
    return mSelectedIds;
  }

  public double getPrice() {
    // The Double field is unboxed to a plain double here.
    return price;
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

}
