/*
 * Gson reply holder for vehicle types. Each DataBean pairs a vehicleNo with an id, both kept as
 * text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with the vehicle types.
 */
public class CarTypeBean {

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

        private String vehicleNo;
        private String id;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getId() {
            return id;
        }
    }
}
