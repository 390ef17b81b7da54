package move.car.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * The list paging BaseActivity and LazyFragment share. Pages start at 1. A refresh empties the list
 * handed to setListData (the loaders only append) and starts again at page 1; a load-more asks for
 * the next page unless the caller says the end was reached.
 */
class ListPaging {
    static final int FIRST_PAGE = 1;
    private List<?> mList;
    private int mPage = FIRST_PAGE;

    void setList(List<?> list) {
        mList = list;
    }

    int firstPage() {
        mPage = FIRST_PAGE;
        return mPage;
    }

    int nextPage() {
        return ++mPage;
    }

    void clear(ViewGroup refreshView) {
        if (mList != null) {
            mList.clear();
            notifyLists(refreshView);
        }
    }

    /**
     * Stops the header or footer of a SpringView when there is nothing more to load.
     */
    static void finish(ViewGroup refreshView) {
        if (refreshView instanceof SpringView) {
            ((SpringView) refreshView).onFinishFreshAndLoad();
        }
    }

    // The emptied list must reach its adapter at once, before the list is scrolled or laid out.
    private static void notifyLists(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).getAdapter().notifyDataSetChanged();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                notifyLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
