/*
 * Renders the coupons for a single status. Every row in one adapter gets the same status styling,
 * taken from the constructor, while the name, price, expiry and type come from each bean. The
 * status picks the panel's background image, the button label and the label colour.
 */
package move.car.ui.main.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.CouponListBean;
import move.car.databinding.ItemLayoutCouponBinding;

public class CouponListAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutCouponBinding>> {
    private List<CouponListBean.DataBean> mList;
    //1:未使用，2：已使用，3:已过期
    private int status;

    public CouponListAdapter(List<CouponListBean.DataBean> mList, int status) {
        this.mList = mList;
        this.status = status;
    }

    @Override
    public BindingViewHolder<ItemLayoutCouponBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_coupon, parent, false);
        return new BindingViewHolder<>(ItemLayoutCouponBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutCouponBinding> holder, int position) {
        CouponListBean.DataBean dataBean = mList.get(position);
        holder.getBinding().title.setText(dataBean.getCouponName());
        // The price is prefixed with the yuan sign, so a price of 20 shows as ￥20.
        holder.getBinding().money.setText("￥" + dataBean.getCouponPrce());
        // The expiry text is a fixed label prefix followed by the raw validity string, with no
        // date formatting.
        holder.getBinding().time.setText("有效期至:" + dataBean.getValidity());
        // The type label names coupon type 1 only; other types show it empty, as inflated.
        holder.getBinding().type.setText(dataBean.getCouponType() == 1 ? "抵扣券" : "");

        // Only values 1, 2 and 3 change the status views; any other value sets none of them.
        switch (status) {
            case 1:
                holder.getBinding().llStatues.setBackgroundResource(R.mipmap.coupon_unused);
                holder.getBinding().submit.setText("未使用");
                holder.getBinding().submit.setTextColor(ContextCompat.getColor(holder.mContext, R.color.orange));
                break;
            // Used and expired both use gray text and differ only in background image and label.
            case 2:
                holder.getBinding().llStatues.setBackgroundResource(R.mipmap.coupon_used);
                holder.getBinding().submit.setText("已使用");
                holder.getBinding().submit.setTextColor(ContextCompat.getColor(holder.mContext, R.color.gray));
                break;
            case 3:
                holder.getBinding().llStatues.setBackgroundResource(R.mipmap.coupon_timeout);
                holder.getBinding().submit.setText("已过期");
                holder.getBinding().submit.setTextColor(ContextCompat.getColor(holder.mContext, R.color.gray));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
