/*
 * Models the reply for one order as a status string, a message and a DataBean that carries the
 * order, its car, the staff member and two positions. Nothing in these classes assigns a field, so
 * each keeps its Java default (null, 0 or 0.0) until something sets it by reflection. Every getter
 * returns its field unchanged, and msg has no getter, so only isSucess and data can be read.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with one order.
 */
public class OrderDetailsBean {

    /**
     * The status is text, not a boolean, so compare it with equals; it is null while unset.
     */
    private String isSucess;
    private String msg;
    /**
     * Null while unset, so check it before reading any order field through it.
     */
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String itemId;
        private String orderNumber;
        /** "1" to "6". */
        private String orderState;
        /**
         * A double amount, so sums of several totals can carry binary rounding error, as 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double orderTotal;
        /** 1 Alipay, 2 WeChat, 3 balance. */
        private int payType;
        /** 0 while the order is not rated. */
        private int isEvaluation;
        /** "0" for a wash now, "1" for a booked one. */
        private String orderType;
        /**
         * Both times are plain strings, and nothing here parses or checks their format.
         */
        private String orderTime;
        private String appointmenttime;
        private String itemName;
        private String displayUserName;
        private String picture;
        private String staffid;
        private float start;
        private String staffPhone;
        private String carNumber;
        private String vehicleName;
        private String carColor;
        private String carModel;
        /** Photos before and after the wash, as paths relative to the server. */
        private List<String> frontPictrue;
        private List<String> bihendPictrue;
        /**
         * The coordinates are strings, so callers must handle null and parse them before doing any
         * distance math.
         */
        private String latitude;
        private String longitude;
        /**
         * The staff position is kept apart from the order position above, in the same string form.
         */
        private String staffLatitude;
        private String staffLongitude;

        public String getItemId() {
            return itemId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        /**
         * Returns a string code, so compare it with equals, because "1" == getOrderState() can be
         * false even when the text matches.
         */
        public String getOrderState() {
            return orderState;
        }

        public double getOrderTotal() {
            return orderTotal;
        }

        public int getPayType() {
            return payType;
        }

        public int getIsEvaluation() {
            return isEvaluation;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getAppointmenttime() {
            return appointmenttime;
        }

        public String getItemName() {
            return itemName;
        }

        public String getDisplayUserName() {
            return displayUserName;
        }

        public String getPicture() {
            return picture;
        }

        public String getStaffid() {
            return staffid;
        }

        public float getStart() {
            return start;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarModel() {
            return carModel;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up in this bean;
         * it is null while unset.
         */
        public List<String> getFrontPictrue() {
            return frontPictrue;
        }

        public List<String> getBihendPictrue() {
            return bihendPictrue;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStaffLatitude() {
            return staffLatitude;
        }

        public String getStaffLongitude() {
            return staffLongitude;
        }
    }
}
