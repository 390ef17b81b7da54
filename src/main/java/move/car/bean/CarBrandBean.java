/*
 * Gson reply holder. Its data is a list of groups, each holding brand names as plain strings in
 * the order the reply lists them.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the car brands, in groups.
 */
public class CarBrandBean {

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

        private List<String> brands;

        public List<String> getBrands() {
            return brands;
        }
    }
}
