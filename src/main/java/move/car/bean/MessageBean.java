package move.car.bean;

/**
 * Reply with the messages of an account.
 */
public class MessageBean {

    private String isSucess;
    private String msg;
    private Object data;
}
