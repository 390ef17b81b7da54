/*
 * Gson reply holder for one page of comments. It holds an int judge and, for each comment, the
 * commenter's picture, name, text and time, all as text.
 */
package move.car.bean;

import java.util.List;

/**
 * Reply with one page of comments on a package.
 */
public class CommentListBean {

    private String isSucess;
    private String msg;
    /**
     * Stays 0 when the reply has no judge key, because it is a primitive.
     */
    private int judge;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public int getJudge() {
        return judge;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String headPicture;
        private String displayName;
        private String remark;
        private String createdDate;

        public String getHeadPicture() {
            return headPicture;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
