package move.car.bean;

/**
 * Reply to the verification code request. data is the code the user must type in.
 */
public class SmsBean {

    private String isSucess;
    private String msg;
    private String data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
