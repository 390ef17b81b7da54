/*
 * Holds the seven prepay values the server returns, each as text with its own getter.
 * BuyACardEntity.DataBean extends this class, so a card purchase reply carries the same fields.
 */
package move.car.entity.weChatPay;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay parameters, copied one by one into a PayReq.
 */
public class WeChatPayResult {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so Gson's SerializedName reads the JSON key package into
     * package1.
     */
    @SerializedName("package")
    private String package1;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage1() {
        return package1;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
