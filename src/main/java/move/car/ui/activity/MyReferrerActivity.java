/*
 * Shows two referral counts for the current user, fetched once in onCreate from the referrer
 * endpoint. The right-hand text opens BannerActivity on a fixed web page, and the back image
 * finishes the activity; both go through one onClick that switches on the view id.
 */
package move.car.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.RetrofitManager;
import move.car.com.BaseActivity;
import move.car.entity.ReferrerEntity;
import move.car.ui.main.activity.BannerActivity;
import move.car.utils.UserUtils;

import rx.Subscriber;

/**
 * 我的推荐用户
 * */
public class MyReferrerActivity extends BaseActivity implements View.OnClickListener{

    private ImageView img_back;

    private TextView tv_num,tv_effective,tv_right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_referrer);
        initView();
        getData();
    }

    private void initView(){
        img_back= findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        tv_num= findViewById(R.id.tv_userNumber);
        tv_effective= findViewById(R.id.tv_userNumberEffective);
        tv_right= findViewById(R.id.tv_right_txt);
        tv_right.setOnClickListener(this);
    }
    private void getData(){
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).getReferrer(UserUtils.getUserId(this)),
                new Subscriber<ReferrerEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, so the two count fields keep whatever text the layout
                    // gives them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ReferrerEntity referrerEntity) {
                        // Any isSucess other than "true" shows 0人 in both fields instead of the
                        // server message.
                        if (referrerEntity.getIsSucess().equals("true")){
                            tv_num.setText(referrerEntity.getData().getAccountCounts());
                            tv_effective.setText(referrerEntity.getData().getAccountRealCounts());
                        }else {
                            tv_num.setText("0人");
                            tv_effective.setText("0人");
                        }

                    }
                });
    }
    @Override
    public void onClick(View view){
        // Only img_back and tv_right_txt register this listener, so these two cases cover every
        // click; any other id would do nothing.
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right_txt:
                Intent intent=new Intent(this, BannerActivity.class);
                // BannerActivity receives the page address under the mUrl key.
                intent.putExtra("mUrl","http://h5.carwash.example/banner2.html");
                startActivity(intent);
                break;
        }
    }
}
