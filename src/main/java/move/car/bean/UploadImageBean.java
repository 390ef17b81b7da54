package move.car.bean;

import java.util.List;

/**
 * Reply to an upload: the stored paths, relative to the server, in upload order.
 */
public class UploadImageBean {

    private String isSucess;
    private String msg;
    private List<String> data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
