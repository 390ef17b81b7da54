/*
 * Feeds a ListView with one row per card entry, inflating my_card_item and filling its name,
 * remaining count and validity text views. getView keeps those three views in a ViewHolder stored
 * as the row's tag, so a recycled row skips findViewById.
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
import move.car.entity.MyCardEntity;

public class MyCardAdapter extends BaseAdapter {

    private Context context;
    private List<MyCardEntity.DataBean> list;

    public MyCardAdapter(Context context,List<MyCardEntity.DataBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never calls getItem or getView and shows no
        // rows.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_card_item, null);
            holder.tv_cardName = convertView.findViewById(R.id.tv_name);
            holder.tv_numberTimes = convertView.findViewById(R.id.tv_Number);
            holder.tv_validity = convertView.findViewById(R.id.tv_Validity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_cardName.setText(list.get(position).getItemName());
        // The remaining count gets the 次 suffix, so a value of 3 shows as 3次.
        holder.tv_numberTimes.setText(list.get(position).getNumberTimesRemaining()+"次");
        // Only the first ten characters of validity are shown, so each validity string must be
        // non-null and at least ten characters long.
        holder.tv_validity.setText(list.get(position).getValidity().substring(0,10));
        return convertView;
    }
    class ViewHolder {

        private RelativeLayout relativeLayout;
        private TextView tv_cardName,tv_numberTimes,tv_validity;

    }
}
