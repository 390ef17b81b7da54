/*
 * Gson reply holder for the open service areas. Each area pairs an address label with an area
 * code, both as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the areas where the service is open.
 */
public class OpenAddressBean {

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
        private String areaCode;

        public String getAddress() {
            return address;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }
}
