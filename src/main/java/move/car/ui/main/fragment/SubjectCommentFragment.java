/*
 * Shows a paged, pull-to-refresh list of comments for one project inside a SpringView. newInstance
 * stores the project id under "mid", and initViews reads it back. initViews also wires the header,
 * footer and refresh listener, and binds an adapter to mListData, the one list that both the
 * adapter and the network callback use. Loading goes through the LazyFragment hooks: loadData
 * calls initLoadData, and loadListData(page) requests that page and appends what comes back. The
 * judge value in the last response sets isEnd, which the pull gestures pass on to the base class.
 */
package move.car.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.LazyFragment;
import move.car.bean.CommentListBean;
import move.car.databinding.FragmentSubjectCommentBinding;
import move.car.ui.main.adapter.CommentListAdapter;
import move.car.view.DividerGridItemDecoration;

public class SubjectCommentFragment extends LazyFragment<FragmentSubjectCommentBinding> implements SpringView.OnFreshListener {
    private CommentListAdapter commentListAdapter;
    private String mProjectId;
    private List<CommentListBean.DataBean> mListData;
    /**
     * Starts true before any response. After each response it is true only when judge is 0, and
     * onRefresh and onLoadmore hand it to the base class.
     */
    private boolean isEnd = true;

    /**
     * The key "mid" must match the one initViews reads. A fragment created without this factory
     * has no arguments, so getArguments() in initViews returns null.
     */
    public static SubjectCommentFragment newInstance(String projectId) {
        SubjectCommentFragment fragment = new SubjectCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mid", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {
        initLoadData();
    }

    @Override
    protected void initViews() {
        mProjectId = getArguments().getString("mid");
        mListData = new ArrayList<>();
        mDataBinding.springView.setHeader(new DefaultHeader(mContext));
        mDataBinding.springView.setFooter(new DefaultFooter(mContext));
        mDataBinding.springView.setListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(mContext));
        // The adapter holds the same list object that loadListData fills, so addAll followed by
        // notifyDataSetChanged is enough to show the new rows.
        commentListAdapter = new CommentListAdapter(mListData);
        mDataBinding.recyclerView.setAdapter(commentListAdapter);
        setListData(mListData);
    }

    @Override
    protected void loadListData(int page) {
        // The page number comes from the base class and goes straight to updateCommentList
        // together with the project id.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateCommentList(mProjectId, page),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<CommentListBean>() {
                    @Override
                    public void onNext(CommentListBean result) {
                        // The refresh or load spinner is stopped before the success check, so it
                        // ends whether or not the request succeeded.
                        mDataBinding.springView.onFinishFreshAndLoad();
                        // Example: a judge of 0 gives isEnd true, and any other value gives false.
                        isEnd = result.getJudge() == 0;
                        if ("true".equals(result.getIsSucess())) {
                            mDataBinding.orderNoData.setVisibility(View.GONE);
                            // Rows are appended rather than replaced, so each page extends the
                            // list. On failure the list is left as it was and only the no-data
                            // view is shown.
                            mListData.addAll(result.getData());
                            commentListAdapter.notifyDataSetChanged();
                        } else {
                            mDataBinding.orderNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    @Override
    protected ViewGroup getRefreshView() {
        return mDataBinding.springView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_comment;
    }

    /**
     * SpringView calls this on pull-down and onLoadmore on pull-up. Both pass the current isEnd to
     * the base class's own handlers.
     */
    @Override
    public void onRefresh() {
        onRefresh(isEnd);
    }

    @Override
    public void onLoadmore() {
        onLoadMore(isEnd);
    }
}
