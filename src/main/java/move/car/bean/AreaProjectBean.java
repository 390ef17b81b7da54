package move.car.bean;

import java.util.List;

/**
 * Reply with the items that can be added to an order in an area.
 */
public class AreaProjectBean {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DefaultsBean> defaults;
        private List<FeaturesBean> features;

        public List<DefaultsBean> getDefaults() {
            return defaults;
        }

        public List<FeaturesBean> getFeatures() {
            return features;
        }

        public static class DefaultsBean {

            private String id;
            private String itemName;
            private String itemPrice;

            public String getId() {
                return id;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemPrice() {
                return itemPrice;
            }
        }

        /**
         * One extra item; the same fields as a default one.
         */
        public static class FeaturesBean extends DefaultsBean {
        }
    }
}
