/*
 * Keeps the count length, the button and its end background in static fields, so setCountDownTime
 * and setCountDownView must run before startService. Each start cancels any running timer and
 * begins a fresh one that ticks once a second, writes the seconds left on the button and keeps it
 * disabled. At the end it enables the button, restores its text and background, and stops the
 * service.
 */
package move.car.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.TextView;

/**
 * Counts down on the button that asks for an SMS code; it can be pressed again when the count ends.
 */
public class RegisterCodeTimerService extends Service {
    private static long sCountDownTime;
    /**
     * Static, so onActivityFinish must clear it when the screen goes, or the ticks would keep
     * writing to the old view.
     */
    private static TextView sView;
    private static int sDrawableRes;
    private CountDownTimer mTimer;

    public static void setCountDownTime(long countDownTime) {
        sCountDownTime = countDownTime;
    }

    public static void setCountDownView(TextView view, int drawableRes) {
        sView = view;
        sDrawableRes = drawableRes;
    }

    public static void startService(Context context, int drawableRes) {
        // Replaces any drawable already given to setCountDownView.
        sDrawableRes = drawableRes;
        context.startService(new Intent(context, RegisterCodeTimerService.class));
    }

    /**
     * The screen is gone: its view is no longer updated.
     */
    public static void onActivityFinish() {
        sView = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (sView != null) {
            sView.setEnabled(false);
        }
        mTimer = new CountDownTimer(sCountDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (sView != null) {
                    sView.setEnabled(false);
                    // Integer division, so 59400 ms left shows 59s.
                    sView.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (sView != null) {
                    sView.setEnabled(true);
                    sView.setText("获取验证码");
                    sView.setBackgroundResource(sDrawableRes);
                }
                stopSelf();
            }
        }.start();
        // The service is not restarted if the system kills it, so the count is lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
