/*
 * Models a WeChat refund reply; only the status string and the message can be read, since data has
 * no getter.
 */
package move.car.bean;

/**
 * Reply to a WeChat refund.
 */
public class WeChatRepayBean {

    private String isSucess;
    private String msg;
    private Object data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }
}
