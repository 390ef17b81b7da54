/*
 * Holds a card list reply: a success flag and message as text, and one DataBean per card. Each
 * DataBean carries the card's project id, name, price, number of times, validity text, and area
 * fence group id and name, all read through getters only.
 */
package move.car.entity;

import java.util.List;

/**
 * Reply with the times cards sold near a position.
 */
public class CardEntity {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String timesCardProjectId;
        private String itemName;
        /**
         * A double, so a price such as 99.9 comes through with its fraction.
         */
        private double cardPrice;
        private int numberTimes;
        private String validity;
        private String areaFenceGroup;
        private String areaFenceGroupName;

        public String getTimesCardProjectId() {
            return timesCardProjectId;
        }

        public String getItemName() {
            return itemName;
        }

        public double getCardPrice() {
            return cardPrice;
        }

        public int getNumberTimes() {
            return numberTimes;
        }

        public String getValidity() {
            return validity;
        }

        public String getAreaFenceGroup() {
            return areaFenceGroup;
        }

        public String getAreaFenceGroupName() {
            return areaFenceGroupName;
        }
    }
}
