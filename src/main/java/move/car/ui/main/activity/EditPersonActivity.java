/*
 * Lets the signed-in user edit their name, nickname, sex and avatar, then save them to the server.
 * On start, initViews fetches the current profile to pre-fill the form and the avatar path.
 * Changing the avatar goes through several steps: the image picker returns a path to
 * onActivityResult, upImgFile compresses the file, and updateImage uploads it and stores the
 * returned server path in headPicture. The submit button sends the form together with headPicture,
 * and the screen finishes with RESULT_OK only when the server reports success.
 */
package move.car.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.PersonDataBean;
import move.car.bean.UploadImageBean;
import move.car.databinding.ActivityEditPersonBinding;
import move.car.entity.updateAccount.UpdateAccountRequest;
import move.car.util.GlideLoader;
import move.car.utils.UserUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

import top.zibin.luban.OnCompressListener;

public class EditPersonActivity extends BaseActivity<ActivityEditPersonBinding> {
    /**
     * Static folder under external storage, assigned in initViews and handed to the picker as its
     * image folder.
     */
    public static String SDPATH;
    /**
     * Server code for sex: "1" for man and "0" for woman. It starts as "1" and changes when the
     * profile loads or when the radio group changes.
     */
    private String sex = "1";
    /**
     * Holds the picker result and is passed back to the picker as pathList, so the picker
     * remembers the last choice. Only the first entry is ever uploaded.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Server-relative avatar path, filled from the profile or from an upload. It is shown by
     * prefixing the API host, and submit refuses to send while it is null or empty.
     */
    private String headPicture;

    /**
     * The caller receives RESULT_OK only after the account update succeeds.
     */
    public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditPersonActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        openTitleLeftView(true);
        setTextTitleView("编辑资料", DEFAULT_TITLE_TEXT_COLOR);
    }

    @Override
    protected void initViews() {
        // SDPATH must be set here, before openImagePicker can run, because the picker config reads
        // it.
        SDPATH = Environment.getExternalStorageDirectory() + "/ddmc/headImage/";
        selectedPaths = new ArrayList<>();
        // The profile request is asynchronous, so its response overwrites the fields, sex and
        // headPicture whenever it arrives.
        initData();
        mDataBinding.setHeadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取用户头像
                openImagePicker();
            }
        });
        mDataBinding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids are handled, and any other id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.man:
                        sex = "1";
                        break;
                    case R.id.woman:
                        sex = "0";
                        break;
                }
            }
        });
        mDataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = mDataBinding.nameEt.getText().toString();
                String displayName = mDataBinding.nickNameEt.getText().toString();
                // Checks run in order: name, then nickname, then avatar. The first one that fails
                // shows its toast and nothing is sent.
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(displayName)) {
                    Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(headPicture)) {
                    Toast.makeText(mContext, "请上传您的头像", Toast.LENGTH_SHORT).show();
                } else {
                    // Besides the form values, the call passes the fixed string "false" and three
                    // empty strings in their positions, plus the user id from UserUtils.
                    RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updateAccountInfo(UserUtils.getUserId(mContext), "false", userName, displayName, sex, "", "", "", headPicture), new ProgressSubscriber<UpdateAccountRequest>(mContext, new SubscriberOnNextListener<UpdateAccountRequest>() {
                        @Override
                        public void onNext(UpdateAccountRequest result) {
                            // Success is the string "true" in isSucess. Both outcomes show the
                            // server message, but only success sets RESULT_OK and closes the
                            // screen.
                            if ("true".equals(result.getIsSucess())) {
                                Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 matches the requestCode set on the picker config in openImagePicker. The picked paths
        // come back under "select_result".
        if (resultCode == RESULT_OK && requestCode == 103) {
            selectedPaths.clear();
            // The picker's list replaces the field, so the clear above only empties the previous
            // list object.
            selectedPaths = data.getStringArrayListExtra("select_result");
            // The picker is in single-select mode, so only the first path is taken.
            if (selectedPaths.size() > 0) {
                File imgFile = new File(selectedPaths.get(0));
                Log.i("文件名", imgFile.length() + "===");
                upImgFile(imgFile);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_person;
    }

    private void openImagePicker() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                // 状态栏的颜色
                .steepToolBarColor(getResources().getColor(R.color.orange))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.orange))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 记录上一次选择的图片
                .pathList(selectedPaths)
                // 图片存放的文件夹
                .filePath(SDPATH)
                // 开启拍照功能
                .showCamera()
                .requestCode(103)
                .build();
        ImageSelector.open(EditPersonActivity.this, imageConfig, 1);
    }

    private void upImgFile(File file) {
        // The upload happens only in onSuccess. If compression fails nothing is uploaded and
        // headPicture keeps its value.
        ApiClient.pictureCompression(this, file, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Map<String, RequestBody> params = new HashMap<>();
                // The compressed file is labelled image/png whatever format was picked.
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // The map key packs the part name head[] and a filename of icon.png into one
                // string, so the part is sent with that filename.
                params.put("head[]\"; filename=\"icon.png", photoRequestBody);
                updateImage(params);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void updateImage(Map<String, RequestBody> params) {
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).uploadImage(params), new ProgressSubscriber<UploadImageBean>(this, new SubscriberOnNextListener<UploadImageBean>() {
            @Override
            public void onNext(UploadImageBean result) {
                if ("true".equals(result.getIsSucess())) {
                    // The first returned path is shown right away and becomes headPicture for the
                    // next submit.
                    Glide.with(EditPersonActivity.this).load("https://api.app.example/" + result.getData().get(0)).into(mDataBinding.setHeadPhoto);
                    headPicture = result.getData().get(0);
                    Log.i("头像", result.getData().get(0));
                } else {
                    // After a failed upload headPicture is emptied, even if a profile avatar had
                    // loaded. Submit then shows the upload toast until a later upload succeeds.
                    headPicture = "";
                }
            }
        }));

    }

    private void initData() {
        // This uses a plain Subscriber with an empty onError, so a failed load leaves the form
        // blank.
        RetrofitManager.toSubscribe(ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object).updatePersonData(UserUtils.getUserId(this)), new Subscriber<PersonDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PersonDataBean personDataBean) {
                if ("true".equals(personDataBean.getIsSucess())) {
                    PersonDataBean.DataBean data = personDataBean.getData();
                    headPicture = data.getHeadPicture();
                    // The fallback drawable appears when the image cannot load, for example when
                    // the path is empty.
                    Glide.with(mContext).load("https://api.app.example/" + data.getHeadPicture()).error(R.drawable.ic_vector_head).into(mDataBinding.setHeadPhoto);
                    mDataBinding.nickNameEt.setText(data.getDisplayName());
                    mDataBinding.nameEt.setText(data.getUserName());
                    // Any value other than "1", such as "0" or null, checks woman and sets sex to
                    // "0".
                    if ("1".equals(data.getSex())) {
                        mDataBinding.man.setChecked(true);
                        sex = "1";
                    } else {
                        mDataBinding.woman.setChecked(true);
                        sex = "0";
                    }

                }
            }
        });
    }
}
