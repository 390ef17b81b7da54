package move.car.entity;

/**
 * Reply to binding the push device token.
 */
public class BindTokenRequest {

    private String isSucess;
    private String msg;
    private Object data;
}
