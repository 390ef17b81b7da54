package move.car.entity;

import move.car.entity.weChatPay.WeChatPayResult;

/**
 * Reply to a card purchase: the card order that is then paid, and for WeChat its prepay parameters.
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

    public static class DataBean extends WeChatPayResult {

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
