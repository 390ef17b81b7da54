package move.car.bean;

/**
 * Reply whose data is a price as text.
 */
public class CommonBean {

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
