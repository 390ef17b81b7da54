package move.car.bean;

import java.util.List;

/**
 * Reply with the home page banners.
 */
public class BannerBean {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner: an image path and the page it opens (may be empty).
     */
    public static class DataBean {

        private String imagePath;
        private String goUrl;

        public String getImagePath() {
            return imagePath;
        }

        public String getGoUrl() {
            return goUrl;
        }
    }
}
