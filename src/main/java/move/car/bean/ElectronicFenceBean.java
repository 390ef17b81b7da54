package move.car.bean;

import java.util.List;

/**
 * Reply with the service areas: one list of corner points per area.
 */
public class ElectronicFenceBean {

    private String isSucess;
    private String msg;
    private List<List<PointBean>> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<List<PointBean>> getData() {
        return data;
    }

    public static class PointBean {

        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
