package move.car.bean;

import java.util.List;

/**
 * Reply with the pictures and the text of a package.
 */
public class ProjectItemBean {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Pictures are URLs.
     */
    public static class DataBean {

        private List<String> picture;
        private String remark;

        public List<String> getPicture() {
            return picture;
        }

        public String getRemark() {
            return remark;
        }
    }
}
