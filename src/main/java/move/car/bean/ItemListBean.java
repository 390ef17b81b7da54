package move.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the wash packages of an area.
 */
public class ItemListBean {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The single packages and the package groups; both hold FeaturesBean rows.
     */
    public static class DataBean {

        private List<FeaturesBean> features;
        private List<FeaturesBean> groups;

        public List<FeaturesBean> getFeatures() {
            return features;
        }

        public List<FeaturesBean> getGroups() {
            return groups;
        }

        /**
         * One package with its price for each car size. Serializable because it is handed
         * to other screens in an Intent or a Bundle.
         */
        public static class FeaturesBean implements Serializable {

            private String id;
            private String itemName;
            private String description;
            private String imagePath;
            private String smallCarName;
            private String suvCarName;
            private String mpvCarName;
            /** Prices are text, shown as they come. */
            private String smallCarPrice;
            private String suvPrice;
            private String mpvPrice;

            public String getId() {
                return id;
            }

            public String getItemName() {
                return itemName;
            }

            public String getDescription() {
                return description;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getSmallCarName() {
                return smallCarName;
            }

            public String getSuvCarName() {
                return suvCarName;
            }

            public String getMpvCarName() {
                return mpvCarName;
            }

            public String getSmallCarPrice() {
                return smallCarPrice;
            }

            public String getSuvPrice() {
                return suvPrice;
            }

            public String getMpvPrice() {
                return mpvPrice;
            }
        }
    }
}
