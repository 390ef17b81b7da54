/*
 * Reply holder filled by Gson. It carries a text success flag, a message and one DataBean with the
 * three ratings, a remark and a creation time. It has only getters, so its values come only from
 * deserialisation.
 */
package move.car.bean;

/**
 * Reply with the rating of an order.
 */
public class AppraiseDetailsBean {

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
     * The three star counts come as text, e.g. "4".
     */
    public static class DataBean {

        private String washCarQuality;
        private String washCarService;
        private String washCarSpeed;
        private String remark;
        /**
         * Kept as the text the server sends, not parsed into a date.
         */
        private String createdDate;

        public String getWashCarQuality() {
            return washCarQuality;
        }

        public String getWashCarService() {
            return washCarService;
        }

        public String getWashCarSpeed() {
            return washCarSpeed;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
