package move.car.bean;

import java.util.List;

/**
 * Reply with the staff working today near a position.
 */
public class ServicePersonList {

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
        /** Null while the position of the staff member is unknown. */
        private String latitude;
        private String longitude;
        private String userName;
        /** In metres. */
        private String distance;

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getUserName() {
            return userName;
        }

        public String getDistance() {
            return distance;
        }
    }
}
