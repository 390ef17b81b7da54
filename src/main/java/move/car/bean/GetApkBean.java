/*
 * Gson reply holder for the latest app release. It carries a remark, a version and a sysPath, all
 * as text.
 */
package move.car.bean;

/**
 * Reply with the latest app version.
 */
public class GetApkBean {

    private String isSucess;
    private String msg;
    private DataBean data;

    public String getIsSucess() {
        return isSucess;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String remark;
        /**
         * Text only, so any comparison with the installed version is up to the caller.
         */
        private String version;
        private String sysPath;

        public String getRemark() {
            return remark;
        }

        public String getVersion() {
            return version;
        }

        public String getSysPath() {
            return sysPath;
        }
    }
}
