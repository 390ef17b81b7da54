/*
 * Models the account profile reply as a status string, a message and a DataBean with the names,
 * the phone, a picture path, the balance, the coupon count and an optional default car in
 * VehicleBean. Nothing here assigns a field, so each keeps its default until set by reflection,
 * and the getters return the stored values without change.
 */
package move.car.bean;

/**
 * Reply with the account profile.
 */
public class PersonDataBean {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String mobilePhone;
        /** The default car; null when the account has none. */
        private VehicleBean vehicle;
        /**
         * A separate field from vehicle, so it can still be read when vehicle is null.
         */
        private String vehicleTypeId;
        /** A path relative to the server. */
        private String headPicture;
        private String displayName;
        /** "1" is male. */
        private String sex;
        /**
         * The balance is a double, and it reads 0.0 both when unset and when the account holds
         * nothing.
         */
        private double rechargeTotal;
        /** "true" when a pay password is set. */
        private String payPassword;
        private int couponsTotal;

        public String getUserName() {
            return userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        /**
         * Null-check the result before calling getCarNumber or any other VehicleBean getter on it.
         */
        public VehicleBean getVehicle() {
            return vehicle;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getSex() {
            return sex;
        }

        public double getRechargeTotal() {
            return rechargeTotal;
        }

        /**
         * Returns the flag as text: "true".equals(getPayPassword()) is null-safe, while
         * getPayPassword().equals("true") throws when the field is unset.
         */
        public String getPayPassword() {
            return payPassword;
        }

        public int getCouponsTotal() {
            return couponsTotal;
        }

        /**
         * All four car values are strings, including the type, and each is null while unset.
         */
        public static class VehicleBean {

            private String carNumber;
            private String vehicleName;
            private String vehicleColor;
            private String vehicleType;

            public String getCarNumber() {
                return carNumber;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public String getVehicleType() {
                return vehicleType;
            }
        }
    }
}
