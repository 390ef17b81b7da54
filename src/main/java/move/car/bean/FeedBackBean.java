package move.car.bean;

/**
 * Reply to a feedback message.
 */
public class FeedBackBean {

    private String isSucess;
    private String msg;
    private Object data;
}
