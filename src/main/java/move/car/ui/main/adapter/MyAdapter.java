/*
 * Backs a ListView of car brands, where each Person supplies a header letter and a name.
 */
package move.car.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import move.car.R;
import move.car.bean.Person;

/**
 * Brand names sorted by pinyin; the first row of each letter shows that letter above it.
 */
public class MyAdapter extends BaseAdapter {
    private Context context;
    private List<Person> list;

    public MyAdapter(Context context, List<Person> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // Rows are recycled, so every call below sets both the visibility and the text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand, parent, false);
        }
        TextView word = convertView.findViewById(R.id.word);
        TextView name = convertView.findViewById(R.id.name);
        String headerWord = list.get(position).getHeaderWord();
        // Example: letters A, A, B show the letter on rows 0 and 2 only. This needs the list
        // sorted so equal letters sit together, and getHeaderWord must not return null.
        boolean first = position == 0 || !headerWord.equals(list.get(position - 1).getHeaderWord());
        // Set both ways because a reused row may still carry the visibility from its previous
        // position.
        word.setVisibility(first ? View.VISIBLE : View.GONE);
        word.setText(headerWord);
        name.setText(list.get(position).getName());
        return convertView;
    }
}
