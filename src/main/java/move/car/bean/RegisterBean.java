package move.car.bean;

/**
 * Reply to a registration.
 */
public class RegisterBean {

    private String isSucess;
    private String msg;
    private Object data;
}
