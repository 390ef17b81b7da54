/*
 * Gson reply holder listing an account's cars. Each car holds text fields for its id, plate, name,
 * colour and type, plus the type's id and an int default flag. That flag is read from the JSON key
 * "default"; since default is a Java keyword, @SerializedName maps the key onto the field
 * defaultX. Every field is a String or an int, so serialising a DataBean needs nothing else.
 */
package move.car.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the cars of an account.
 */
public class MyCarListBean {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One car. Serializable because it is handed to the edit screen in an Intent.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String carNumber;
        private String vehicleName;
        private String vehicleColor;
        private String vehicleType;
        /**
         * Sent separately from vehicleType; both are kept as text.
         */
        private String vehicleTypeId;
        /** 1 for the default car. */
        @SerializedName("default")
        private int defaultX;

        public String getId() {
            return id;
        }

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

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        /**
         * Gson leaves 0 when the key is missing, so a car without the key reads as not the
         * default.
         */
        public int getDefaultX() {
            return defaultX;
        }
    }
}
