/*
 * Fills the popup from layout_select_menu with a ListView of strings. bindingList supplies the
 * strings, and the listener set through setOnClickSelectListener receives the chosen one.
 */
package move.car.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import move.car.R;

/**
 * A bottom menu of texts; picking one closes it and reports the text and its position.
 */
public class SelectMenuPopWindow extends AddPopWindow {
    private final ListView mListView;
    private OnClickSelectListener mListener;

    public SelectMenuPopWindow(Activity context) {
        super(context, R.layout.layout_select_menu);
        mListView = getWindowRootView().findViewById(R.id.menu_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying, so the listener can open another popup or screen
                // with this one already gone. The listener has to be set before the first tap,
                // because it is called without a null check.
                dismiss();
                // The cast to String matches the ArrayAdapter of strings that bindingList
                // installs.
                mListener.onClickSelectItem((String) parent.getItemAtPosition(position), position);
            }
        });
    }

    public void bindingList(List<String> list) {
        // Each call replaces the adapter. Rows use item_layout_item, with the text placed in its
        // R.id.name view.
        mListView.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_layout_item, R.id.name, list));
    }

    public void setOnClickSelectListener(OnClickSelectListener listener) {
        mListener = listener;
    }

    public interface OnClickSelectListener {
        void onClickSelectItem(String name, int position);
    }
}
