package move.car.bean;

/**
 * Reply to the check for an order in progress.
 */
public class IsAllowBean {

    private String isSucess;
    private String msg;
    private Object data;
}
