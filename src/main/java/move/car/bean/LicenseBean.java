package move.car.bean;

import java.util.List;

/**
 * Reply with the plate prefixes, e.g. "京", "沪".
 */
public class LicenseBean {

    private String isSucess;
    private String msg;
    private List<String> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<String> getData() {
        return data;
    }
}
