package move.car.entity;

/**
 * Reply with the number of accounts the user has referred.
 */
public class ReferrerEntity {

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
     * Both counts are shown as they come, so they are text such as "3人".
     */
    public static class DataBean {

        private String accountCounts;
        private String accountRealCounts;

        public String getAccountCounts() {
            return accountCounts;
        }

        public String getAccountRealCounts() {
            return accountRealCounts;
        }
    }
}
