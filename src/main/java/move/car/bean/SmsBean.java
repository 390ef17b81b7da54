package move.car.bean;

/**
 * Reply to the verification code request; the code itself goes to the phone only.
 */
public class SmsBean {

    private String isSucess;
    private String msg;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }
}
