/*
 * Binds each comment record in the given list to an inflated row. Glide loads the commenter's
 * avatar, and the row shows the display name, the remark text and the creation date. The adapter
 * keeps the caller's list by reference, so changes to that list appear only after the adapter is
 * notified.
 */
package move.car.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import move.car.R;
import move.car.base.BindingViewHolder;
import move.car.bean.CommentListBean;
import move.car.databinding.ItemLayoutCommentBinding;

public class CommentListAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLayoutCommentBinding>> {
    /**
     * Held by reference and never copied here; its size sets the row count.
     */
    private List<CommentListBean.DataBean> mList;

    public CommentListAdapter(List<CommentListBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public BindingViewHolder<ItemLayoutCommentBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_comment, parent, false);
        return new BindingViewHolder<>(ItemLayoutCommentBinding.bind(itemView));
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLayoutCommentBinding> holder, int position) {
        CommentListBean.DataBean dataBean = mList.get(position);
        // The avatar path is appended to a fixed server base. A failed load shows the launcher
        // icon in the image view.
        Glide.with(holder.mContext)
                .load("https://api.carservice.example/" + dataBean.getHeadPicture())
                .error(R.mipmap.ic_launcher)
                .into(holder.getBinding().imageHead);
        holder.getBinding().name.setText(dataBean.getDisplayName());
        holder.getBinding().content.setText(dataBean.getRemark());
        holder.getBinding().time.setText(dataBean.getCreatedDate());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
