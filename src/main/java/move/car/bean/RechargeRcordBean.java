/*
 * Models an account's recharge history as a status string, a message and a list of DataBean rows,
 * each with a date string, a double total and a remark.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the recharges of an account.
 */
public class RechargeRcordBean {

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

        private String createdDate;
        /**
         * A double amount that reads 0.0 while unset.
         */
        private double orderTotal;
        private String remark;

        public String getCreatedDate() {
            return createdDate;
        }

        public double getOrderTotal() {
            return orderTotal;
        }

        public String getRemark() {
            return remark;
        }
    }
}
