/*
 * Gson reply holder. Its data is a list of entries, each holding a single address as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the addresses an account often uses.
 */
public class CommonlyAddressBean {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;

        public String getAddress() {
            return address;
        }
    }
}
