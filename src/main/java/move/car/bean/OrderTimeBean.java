package move.car.bean;

import java.util.List;

/**
 * Reply with the times a wash can be booked.
 */
public class OrderTimeBean {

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
     * Days as dates such as "2024-05-06"; the hours and minutes each in two lists: entry 0 for
     * the first day (and its first hour), entry 1 for the others.
     */
    public static class DataBean {

        private List<String> days;
        private List<TimesBean> hours;
        private List<TimesBean> minutes;

        public List<String> getDays() {
            return days;
        }

        public List<TimesBean> getHours() {
            return hours;
        }

        public List<TimesBean> getMinutes() {
            return minutes;
        }

        public static class TimesBean {

            private List<String> array;

            public List<String> getArray() {
                return array;
            }
        }
    }
}
