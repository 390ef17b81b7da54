package move.car.bean;

/**
 * Reply to setting the pay password.
 */
public class SetPassBean {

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
