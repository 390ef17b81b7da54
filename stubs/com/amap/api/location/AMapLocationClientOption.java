// Stand-in for AMap's location options: every caller wants one fix with its address, which is all the client gives, so none is kept.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setHttpTimeOut(long timeOut) {
    }

    public void setWifiActiveScan(boolean activeScan) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setMockEnable(boolean enable) {
    }
}
