package move.car.entity;

/**
 * Reply to a card purchase: the card order that is then paid.
 */
public class BuyACardEntity {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNumber;
        private String id;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getId() {
            return id;
        }
    }
}
