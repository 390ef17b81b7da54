package move.car.bean;

import java.util.List;

/**
 * Reply with the remarks a user may pick when rating.
 */
public class EvaluationListBean {

    private String isSucess;
    private String msg;
    private List<String> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<String> getData() {
        return data;
    }
}
