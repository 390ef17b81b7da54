/*
 * Hosts the main screen: a radio group switches one frame between three fragments, and the labels
 * are recoloured so the checked tab is orange. On setup, initViews reads the local version name
 * and then calls check(). check() asks the server for the current client version and offers a
 * download whenever the versions differ. The back key needs two presses within two seconds to
 * close all activities and end the process; mExitTime carries the first press time into the
 * second.
 */
package move.car.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import move.car.R;
import move.car.api.ApiClient;
import move.car.api.ApiService;
import move.car.api.ProgressSubscriber;
import move.car.api.RetrofitManager;
import move.car.api.SubscriberOnNextListener;
import move.car.base.BaseActivity;
import move.car.bean.GetApkBean;
import move.car.databinding.ActivityHomeBinding;
import move.car.service.DownloadService;
import move.car.ui.main.fragment.HomePageFragment;
import move.car.ui.main.fragment.MeFragment;
import move.car.ui.main.fragment.MyOrderFragment;
import move.car.util.DataConversionByShen;
import move.car.utils.AppManager;
import move.car.utils.DialogUtils;
import move.car.utils.UserUtils;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    /**
     * Time in ms of the last back press that showed the exit hint. It starts at 0, so the first
     * press always shows the hint.
     */
    private long mExitTime;
    /**
     * Local version name, set in initViews before check() runs. The update callback compares it
     * with the server's version string.
     */
    String versionName;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {

        // This must come before check(), because check's onNext reads versionName.
        versionName = DataConversionByShen.getVersionName(this, versionName);
        Log.i("用户ID", UserUtils.getUserId(mContext));
        check();
        mDataBinding.homePage.setChecked(true);
        mDataBinding.homePage.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_frame, HomePageFragment.newInstance());
        transaction.commit();
        mDataBinding.radioMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Each tab recolours all three labels, so only the checked one is orange. It then
                // replaces whatever is in main_frame with a fresh instance from newInstance.
                switch (checkedId) {
                    case R.id.home_page:
                        mDataBinding.homePage.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                        mDataBinding.homeMe.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        mDataBinding.homeOrder.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        transaction.replace(R.id.main_frame, HomePageFragment.newInstance());
                        transaction.commit();

                        break;
                    case R.id.home_order:
                        mDataBinding.homePage.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        mDataBinding.homeMe.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        mDataBinding.homeOrder.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                        transaction.replace(R.id.main_frame, MyOrderFragment.newInstance());
                        transaction.commit();
                        break;
                    case R.id.home_me:
                        mDataBinding.homePage.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        mDataBinding.homeMe.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                        mDataBinding.homeOrder.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                        transaction.replace(R.id.main_frame, MeFragment.newInstance());
                        transaction.commit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void check() {
        // Requests the latest version for the fixed client name "AndroidClient" through a
        // ProgressSubscriber bound to this activity.
        ApiService apiService = ApiClient.getApiService(ApiService.class, RetrofitManager.RetrofitType.Object);
        RetrofitManager.toSubscribe(apiService.checkApkVersion("AndroidClient"), new ProgressSubscriber<GetApkBean>(this, new SubscriberOnNextListener<GetApkBean>() {
            @Override
            public void onNext(final GetApkBean result) {
                Log.i("test", result + "版本更新");
                // The dialog appears only when isSucess is the string "true" and the server
                // version differs from versionName. Any difference counts, not only a newer one:
                // local "1.2.0" against server "1.1.9" still prompts.
                if ("true".equals(result.getIsSucess())) {
                    String remark = result.getData().getRemark();
                    if (!versionName.equals(result.getData().getVersion())) {
                        DialogUtils.alertDialogNoCancel(mContext, "版本更新", remark, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The dialog is dismissed first. DownloadService then receives the
                                // download path the server returned.
                                sweetAlertDialog.dismiss();
                                DownloadService.actionStart(mContext, result.getData().getSysPath());
                            }
                        });
                    }
                }

            }
        }));
    }

    /**
     * 本地版本号
     */
    public static int getLocalVersion(Context ctx) {
        // Stays 0 when the package lookup throws NameNotFoundException, so callers get 0 instead
        // of an exception.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 双击关闭APP
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts (repeat count 0). Holding the key does
        // not trigger the exit logic.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // If more than 2000 ms have passed since the recorded press, the hint is shown, the
            // time is re-recorded and the event is consumed. Example: a press at t=10000 shows the
            // hint; a press at t=11500 (gap 1500) exits; a press at t=12500 instead (gap 2500)
            // shows the hint again.
            if ((System.currentTimeMillis() - this.mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出该程序", Toast.LENGTH_SHORT).show();
                this.mExitTime = System.currentTimeMillis();
                return true;
            }
            // A second press within the window finishes every activity tracked by AppManager, then
            // ends the process. So this path never reaches the super call below.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
        // Other keys, and repeated back events, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
