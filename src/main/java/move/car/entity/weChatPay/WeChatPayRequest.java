/*
 * Pairs the reply's text success flag and message with the prepay parameters, which only getData
 * exposes.
 */
package move.car.entity.weChatPay;

/**
 * Reply with the signed WeChat prepay parameters.
 */
public class WeChatPayRequest {

    private String isSucess;
    private String msg;
    private WeChatPayResult data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public WeChatPayResult getData() {
        return data;
    }
}
