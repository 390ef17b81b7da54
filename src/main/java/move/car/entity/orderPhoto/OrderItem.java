package move.car.entity.orderPhoto;

/**
 * One item of an order, as sent to the server in JSON.
 */
public class OrderItem {

    private String id;

    public OrderItem(String id) {
        this.id = id;
    }
}
