/*
 * Gson reply holder for spending records. Each record has an item name, a numeric total and the
 * order time as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the spending of an account.
 */
public class ConsumptionListBean {

    private String isSucess;
    private String msg;
    /** 0 on the last page. */
    private int judge;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public int getJudge() {
        return judge;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String itemName;
        /**
         * A double, so when the key is missing it reads 0.0.
         */
        private double orderTotal;
        private String orderTime;

        public String getItemName() {
            return itemName;
        }

        public double getOrderTotal() {
            return orderTotal;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
