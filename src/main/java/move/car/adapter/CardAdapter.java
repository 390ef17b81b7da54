/*
 * Feeds a list of card entries into a list view. Each row shows a name, price, use count and
 * validity text, and at most one selected row is highlighted. The host passes the list in at
 * construction and calls setPosition when the user picks a row. It must then refresh the view so
 * getView redraws the backgrounds.
 */
package move.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import move.car.R;
import move.car.entity.CardEntity;

public class CardAdapter extends BaseAdapter {


    private Context context;
    private List<CardEntity.DataBean> list;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until
     * setPosition is called.
     */
    private int selectedPosition = -1;

    public CardAdapter(Context context, List<CardEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only records the index; the new highlight appears after the host refreshes the adapter, for
     * example with notifyDataSetChanged.
     */
    public void setPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item, null);
            holder.relativeLayout = convertView.findViewById(R.id.rl_boder);
            holder.tv_cardName = convertView.findViewById(R.id.tv_cardnName);
            holder.tv_cardPrice = convertView.findViewById(R.id.tv_cardPrice);
            holder.tv_numberTimes = convertView.findViewById(R.id.tv_numberTimes);
            holder.tv_validity = convertView.findViewById(R.id.tv_validity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_cardName.setText(list.get(position).getItemName());
        // Appends a unit suffix to the raw value, e.g. a price of 99 shows as "99元" and 5 uses as
        // "5次".
        holder.tv_cardPrice.setText(list.get(position).getCardPrice()+"元");
        holder.tv_numberTimes.setText(list.get(position).getNumberTimes()+"次");
        holder.tv_validity.setText(list.get(position).getValidity()+")");
        // Both branches set a background because a recycled row would otherwise keep the highlight
        // of the row it last showed.
        if (selectedPosition == position) {
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_orange_choose_ing);
        } else {
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_orange_choose);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_cardName;
        private TextView tv_cardPrice;
        private TextView tv_numberTimes;
        private TextView tv_validity;
        private RelativeLayout relativeLayout;
    }
}
