package move.car.bean;

/**
 * Reply shared by many endpoints. data is whatever the endpoint returns, e.g. the Alipay
 * order string.
 */
public class BaseBean {

    private String isSucess;
    private String msg;
    private Object data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
