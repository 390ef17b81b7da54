/*
 * Keeps the rating reply's text success flag and message; data is held without a getter.
 */
package move.car.entity.orderEvaluation;

/**
 * Reply to a rating.
 */
public class OrderEvaluationRequest {

    private String isSucess;
    private String msg;
    private Object data;

    public String getIsSucess() {
        return isSucess;
    }

    public String getMsg() {
        return msg;
    }
}
