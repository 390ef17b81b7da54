/*
 * Gson reply holder for coupons. Each coupon has an id, a name, a numeric amount, an int type and
 * its validity as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the coupons of an account in one state.
 */
public class CouponListBean {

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
         * Parsed as a number, so when the key is missing it reads 0.0.
         */
        private double couponPrce;
        /** 1 for a deduction coupon. */
        private int couponType;
        /**
         * Validity stays as server text and is not parsed into a date.
         */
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

        public int getCouponType() {
            return couponType;
        }

        public String getValidity() {
            return validity;
        }
    }
}
