/*
 * Lists service staff in a RecyclerView, one row per entry of the list given to the constructor.
 * Each row shows the name and the distance from the user with Chinese labels. The list is kept by
 * reference, so changes need a notify call from the caller.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.ServicePersonList;
import move.car.databinding.ItemLayoutServiceUserBinding;

public class ServiceUserAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutServiceUserBinding>> {

  private List<ServicePersonList.DataBean> mList;

  public ServiceUserAdapter(List<ServicePersonList.DataBean> mList) {
    this.mList = mList;
  }

  @Override
  public BindingViewHolder<ItemLayoutServiceUserBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_layout_service_user, parent, false);
    return new BindingViewHolder<>(ItemLayoutServiceUserBinding.bind(itemView));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<ItemLayoutServiceUserBinding> holder, final int position) {
    ServicePersonList.DataBean dataBean = mList.get(position);
    holder.getBinding().name.setText("姓名：" + dataBean.getUserName());
    // The distance is shown as it arrives with a metre suffix, with no rounding or unit change, so
    // 350 reads "距您：350米".
    holder.getBinding().distance.setText("距您：" + dataBean.getDistance() + "米");
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

}
