package move.car.bean;

/**
 * EventBus message, e.g. the outcome of a WeChat payment.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
