/*
 * Keeps the profile change reply's text success flag and message; data is held without a getter.
 */
package move.car.entity.updateAccount;

/**
 * Reply to a profile change.
 */
public class UpdateAccountRequest {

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
