/*
 * Models the home page entrance reply as a list of DataBean rows, each with a label, an image path
 * and a target string, all null until set by reflection.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the four entrances of the home page.
 */
public class ShowItemBean {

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

        private String showName;
        private String imagePath;
        private String goUrl;

        public String getShowName() {
            return showName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getGoUrl() {
            return goUrl;
        }
    }
}
