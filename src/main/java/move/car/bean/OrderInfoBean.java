package move.car.bean;

/**
 * Reply with the signed Alipay order string in data.
 */
public class OrderInfoBean {

    private String isSucess;
    private String msg;
    private String data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getData() {
        return data;
    }
}
