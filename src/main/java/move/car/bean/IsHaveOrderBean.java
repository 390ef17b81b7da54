package move.car.bean;

/**
 * Reply to the unpaid order check. isSucess is "true" when one exists.
 */
public class IsHaveOrderBean {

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

        private String id;

        public String getId() {
            return id;
        }
    }
}
