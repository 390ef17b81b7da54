/*
 * Holds one decoded server response for the card list: a string success flag, a message, an
 * integer judge value and a list of DataBean entries. MyCardActivity treats the response as a
 * success only when isSucess equals the string "true", and then hands data to MyCardAdapter;
 * otherwise it shows msg. The toString methods of both classes print every field, and
 * MyCardActivity logs that output.
 */
package move.car.entity;

import java.util.List;

public class MyCardEntity {

    /**
     * Kept as a String, not a boolean; MyCardActivity compares it with "true", so any other value
     * or null counts as failure.
     */
    private String isSucess;
    private String msg;
    private int judge;
    /**
     * May be null; MyCardAdapter then reports zero rows.
     */
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public void setIsSucess(String isSucess) {
        this.isSucess = isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getJudge() {
        return judge;
    }

    public void setJudge(int judge) {
        this.judge = judge;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Nested DataBean entries are printed through their own toString, so one log line shows
        // every card.
        return "MyCardEntity{" +
                "isSucess='" + isSucess + '\'' +
                ", msg='" + msg + '\'' +
                ", judge=" + judge +
                ", data=" + data +
                '}';
    }

    /**
     * One card entry; MyCardAdapter reads only itemName, numberTimesRemaining and validity, and
     * here the other fields are only stored and printed by toString.
     */
    public static class DataBean {

        private String areaFenceGroup;
        private String projectId;
        private String itemName;
        private int numberTimes;
        /**
         * Shown directly as the row's count; numberTimes beside it is not displayed by the
         * adapter.
         */
        private int numberTimesRemaining;
        /**
         * The adapter displays its first ten characters, so a shorter value cannot be shown.
         */
        private String validity;
        private String orderNumber;
        private String timesCardAccountId;

        public String getAreaFenceGroup() {
            return areaFenceGroup;
        }

        public void setAreaFenceGroup(String areaFenceGroup) {
            this.areaFenceGroup = areaFenceGroup;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getNumberTimes() {
            return numberTimes;
        }

        public void setNumberTimes(int numberTimes) {
            this.numberTimes = numberTimes;
        }

        public int getNumberTimesRemaining() {
            return numberTimesRemaining;
        }

        public void setNumberTimesRemaining(int numberTimesRemaining) {
            this.numberTimesRemaining = numberTimesRemaining;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getTimesCardAccountId() {
            return timesCardAccountId;
        }

        public void setTimesCardAccountId(String timesCardAccountId) {
            this.timesCardAccountId = timesCardAccountId;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "areaFenceGroup='" + areaFenceGroup + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", numberTimes=" + numberTimes +
                    ", numberTimesRemaining=" + numberTimesRemaining +
                    ", validity='" + validity + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", timesCardAccountId='" + timesCardAccountId + '\'' +
                    '}';
        }
    }
}
