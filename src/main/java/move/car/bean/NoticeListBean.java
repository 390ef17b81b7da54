package move.car.bean;

import java.util.List;

/**
 * Reply with the notices.
 */
public class NoticeListBean {

    private String isSucess;
    private String msg;
    private List<DataBean> data;

    public String getIsSucess() {
        return isSucess;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice: its text and the page it opens (may be empty).
     */
    public static class DataBean {

        private String announcementContent;
        private String goUrl;

        public String getAnnouncementContent() {
            return announcementContent;
        }

        public String getGoUrl() {
            return goUrl;
        }
    }
}
