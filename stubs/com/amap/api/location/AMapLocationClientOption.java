// Stand-in for AMap's location options.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    boolean onceLocation;
    boolean mockEnable;
    long httpTimeOut = 30000;
    boolean wifiActiveScan = true;

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        // Signing in needs one fresh position.
        onceLocation = true;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setHttpTimeOut(long timeOut) {
        httpTimeOut = timeOut;
    }

    public void setWifiActiveScan(boolean activeScan) {
        wifiActiveScan = activeScan;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public void setMockEnable(boolean enable) {
        mockEnable = enable;
    }
}
