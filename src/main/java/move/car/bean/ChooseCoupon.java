/*
 * Gson reply holder listing coupons. Each coupon has a text id, a name, a numeric amount and its
 * validity as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the coupons that may be used on an order.
 */
public class ChooseCoupon {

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

        private String id;
        private String couponName;
        /**
         * Unlike the text prices elsewhere, this is parsed as a number, so when the key is missing
         * it reads 0.0.
         */
        private double couponPrce;
        private String validity;

        public String getId() {
            return id;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getCouponPrce() {
            return couponPrce;
        }

        public String getValidity() {
            return validity;
        }
    }
}
