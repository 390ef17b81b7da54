/*
 * Shows the signed-in user's name, phone and head picture, loaded from the server by the stored
 * user id. initViews sets up the profile tap and runs the first load. onActivityResult runs the
 * same load again after a saved edit, so initPersonData is the one place that fills these views.
 */
package move.car.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseFragment;
import move.car.bean.PersonDataBean;
import move.car.databinding.FragmentMeBinding;
import move.car.ui.main.activity.EditPersonActivity;
import move.car.utils.Constant;
import move.car.utils.UserUtils;

/**
 * 我的fragment：头像、姓名、手机号，点击个人资料进入编辑
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> {

    /**
     * The arguments are empty; the fragment reads nothing from them.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews() {
        mDataBinding.person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment so that onActivityResult below hears the result.
                startActivityForResult(new Intent(getActivity(), EditPersonActivity.class), Constant.EDIT_PERSON_REQUEST_CODE);
            }
        });
        initPersonData();
    }

    private void initPersonData() {
        // Each call sends a new request. A failed reply leaves whatever was shown before.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object)
                        .updatePersonData(UserUtils.getUserId(mContext)),
                new ProgressSubscriber<PersonDataBean>(mContext, new SubscriberOnNextListener<PersonDataBean>() {
                    @Override
                    public void onNext(PersonDataBean result) {
                        if ("true".equals(result.getIsSucess())) {
                            PersonDataBean.DataBean data = result.getData();
                            mDataBinding.name.setText(data.getUserName());
                            mDataBinding.phone.setText(data.getMobilePhone());
                            // The stored picture path is appended to the server's base address. A
                            // failed image load shows the default head icon.
                            Glide.with(MeFragment.this).load("https://api.app.example/" + data.getHeadPicture()).error(R.drawable.ic_vector_head).into(mDataBinding.imageHead);
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditPersonActivity returns RESULT_OK only when the profile was saved.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.EDIT_PERSON_REQUEST_CODE) {
            initPersonData();
        }
    }
}
