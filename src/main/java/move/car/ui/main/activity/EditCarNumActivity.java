/*
 * Loads plate prefixes from the server into an eight-column grid, lets the user type the rest of
 * the plate, and hands both back to the caller joined together. initViews wires the grid taps and
 * the submit button, then starts the prefix request; when the reply arrives, choose(0) preselects
 * the first prefix so the prefix field is never left blank. choose keeps three things in step: the
 * prefix field, the shown prefix text and the adapter's highlight. The submit handler reads prefix
 * at tap time.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.LicenseBean;
import move.car.databinding.ActivityEditCarNumBinding;
import move.car.recycler_listener.OnRecyclerItemClickListener;
import move.car.ui.main.adapter.EvaluationStringAdapter;

/**
 * Takes a plate: a prefix picked from the grid (the first one until another is tapped) and the
 * typed rest. It goes back joined as "carNum" with RESULT_OK.
 */
public class EditCarNumActivity extends BaseActivity<ActivityEditCarNumBinding> {
    private List<String> mList;
    private EvaluationStringAdapter prefixAdapter;
    /**
     * Stays empty until the prefix list loads, so a submit before then returns only the typed
     * text.
     */
    private String prefix = "";

    /**
     * The caller must read "carNum" in onActivityResult under this same requestCode.
     */
    public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditCarNumActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("车牌号码", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        mList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        prefixAdapter = new EvaluationStringAdapter(mList);
        mDataBinding.recyclerView.setAdapter(prefixAdapter);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mDataBinding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                choose(vh.getLayoutPosition());
            }
        });
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so spaces around the typed part don't end up inside the plate; an empty
                // field returns the prefix alone.
                String rest = mDataBinding.carNum.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("carNum", prefix + rest);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // mList is empty until this reply comes. The non-empty check matters because choose(0)
        // would otherwise index into an empty list.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateLicense(),
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<LicenseBean>() {
                    @Override
                    public void onNext(LicenseBean result) {
                        if ("true".equals(result.getIsSucess()) && !result.getData().isEmpty()) {
                            mList.addAll(result.getData());
                            choose(0);
                        }
                    }
                }));
    }

    /**
     * position must be a valid index into mList. Grid taps can only happen once items exist, and
     * the load calls this with 0 only when the list is non-empty.
     */
    private void choose(int position) {
        prefix = mList.get(position);
        mDataBinding.province.setText(prefix);
        prefixAdapter.select(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_car_num;
    }
}
