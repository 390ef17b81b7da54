/*
 * Models one page of an account's orders as a status string, a message and a list of short
 * DataBean rows that hold every value as a string. Nothing here assigns the fields, so each stays
 * null until set by reflection.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with one page of the orders of an account.
 */
public class OrderListBean {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    /**
     * Returns the list itself, not a copy; it is null while unset, so check it before looping over
     * it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderState;
        private String orderType;
        private String orderNumber;
        private String address;
        private String carNumber;
        private String orderTime;

        public String getId() {
            return id;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
