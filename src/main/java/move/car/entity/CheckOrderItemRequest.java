package move.car.entity;

/**
 * Reply to the check of the area of a position.
 */
public class CheckOrderItemRequest {

    private String isSucess;
    private String msg;
    private Object data;
}
