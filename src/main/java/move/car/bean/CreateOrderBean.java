/*
 * Gson reply holder for a new order. Its data carries both the order's id and its order number as
 * text, and msg can be read through getMsg.
 */
package move.car.bean;

/**
 * Reply to a new order.
 */
public class CreateOrderBean {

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

        private String id;
        private String orderNumber;

        public String getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
