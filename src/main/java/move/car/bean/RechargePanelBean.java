/*
 * Models the list of recharge offers; each DataBean pairs a name with a recharge price and a
 * coupon price.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the recharge amounts on offer.
 */
public class RechargePanelBean {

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

        private String couponName;
        /**
         * Both prices are ints, so they hold no fractional part, and each is 0 while unset.
         */
        private int rechargePrice;
        private int couponPrce;

        public String getCouponName() {
            return couponName;
        }

        public int getRechargePrice() {
            return rechargePrice;
        }

        public int getCouponPrce() {
            return couponPrce;
        }
    }
}
