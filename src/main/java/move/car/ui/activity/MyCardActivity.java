/*
 * Shows the user's cards in a list. onCreate binds the back image and the list, then getData shows
 * a progress dialog and requests the remaining-number endpoint with the user id from UserUtils.
 * The subscriber either puts a new MyCardAdapter on the returned list or toasts the server
 * message. The back image finishes the activity.
 */
package move.car.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import move.car.R;
import move.car.adapter.MyCardAdapter;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.com.BaseActivity;
import move.car.entity.MyCardEntity;
import move.car.util.ToastUtils;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;

import rx.Subscriber;

public class MyCardActivity extends BaseActivity implements View.OnClickListener{

    /**
     *  返回
     * */
    private ImageView img_back;

    private ListView lv_card;
    private List<MyCardEntity.DataBean> card_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        // initView must run before getData so that lv_card is bound before the response sets its
        // adapter.
        initView();
        getData();
    }

    private void initView(){
        img_back= findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        lv_card= findViewById(R.id.lv_my_card_list);
    }
    @Override
    public void onClick(View view) {
        // img_back is the only view given this listener, so any click here closes the screen.
        finish();
    }
    private void getData(){
        DialogUtils.showProgressDialog(this, "查询中...", "", "");
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getRemainingNumber(UserUtils.getUserId(this)),
                new Subscriber<MyCardEntity>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the list gets no adapter and the dialog closes with
                        // the Fail type.
                        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Fail);
                        ToastUtils.showShort(MyCardActivity.this, "网络请求失败，请稍后重试");
                    }
                    @Override
                    public void onNext(MyCardEntity myCardEntity) {
                        Log.i("test","次卡列表"+myCardEntity);
                        // The constant comes first in the comparison, so a null isSucess falls to
                        // the else branch instead of throwing.
                        if ("true".equals(myCardEntity.getIsSucess())){
                            card_list=new ArrayList<>();
                            card_list=myCardEntity.getData();
                            // A new adapter is set on each success and replaces any earlier one; a
                            // null data list gives an empty list view.
                            MyCardAdapter adapter=new MyCardAdapter(MyCardActivity.this,card_list);
                            lv_card.setAdapter(adapter);
                        }else {
                            ToastUtils.showShort(MyCardActivity.this,myCardEntity.getMsg());
                        }
                        // The dialog is hidden here after either branch, and in onError.
                        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Success);
                    }
                }
        );
    }
}
