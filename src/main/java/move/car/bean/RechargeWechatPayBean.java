package move.car.bean;

/**
 * Reply with the WeChat parameters of a recharge.
 */
public class RechargeWechatPayBean {

    private String isSucess;
    private String msg;
    private Object data;
}
