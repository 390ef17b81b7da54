package move.car.bean;

/**
 * Reply to an order cancel.
 */
public class CancelOrderBean {

    private String isSucess;
    private String msg;
    private Object data;

    public String getIsSucess() {
        return isSucess;
    }
}
