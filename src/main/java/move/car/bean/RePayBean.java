/*
 * Models a refund reply; only the status string and the message can be read, since data has no
 * getter.
 */
package move.car.bean;

/**
 * Reply to an Alipay refund.
 */
public class RePayBean {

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
