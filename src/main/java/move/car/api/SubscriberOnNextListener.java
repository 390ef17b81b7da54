package move.car.api;

/**
 * describe 请求回调接口
 */
public interface SubscriberOnNextListener<T> {
    /**
     * 获取到数据时回调
     *
     * @param data
     */
    void onNext(T data);
}
