/*
 * RxJava subscriber that ties one request to the shared progress dialog in DialogUtils. onStart
 * opens the dialog, onCompleted or onError closes it with a success or failure state, and onNext
 * passes each item to the listener.
 */
package move.car.api;

import android.content.Context;

import move.car.util.ToastUtils;
import move.car.utils.DialogUtils;

import rx.Subscriber;

/**
 * Shows a progress dialog while the request runs and hands the answer to the listener.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final SubscriberOnNextListener<T> mListener;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onStart() {
        DialogUtils.showProgressDialog(mContext, "加载中...", "", "");
    }

    @Override
    public void onCompleted() {
        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Success);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.hideDialog(DialogUtils.LoadCompleteType.Fail);
        // The listener is not told of the error; the user sees only this toast.
        ToastUtils.showShort(mContext, "网络请求失败，请稍后重试");
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }
}
