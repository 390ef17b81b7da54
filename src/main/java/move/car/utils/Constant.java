/*
 * Holds app-wide constants: an account-conflict marker, request codes for the edit-personal-info
 * and choose-coupon screens, WeChat payment identifiers, and the name of a page-refresh action.
 */
package move.car.utils;

/**
 * 全局静态变量存放类
 */
public class Constant {
    /**
     * 账户冲突
     */
    public static final String ACCOUNT_CONFLICT = "conflict";

    /**
     * The two request codes must stay different so a returned result can be matched to the screen
     * that produced it.
     */
    public static final int EDIT_PERSON_REQUEST_CODE = 291;//编辑个人信息请求码
    public static final int CHOOSE_COUPON_REQUEST_CODE = 292;//选择优惠卷请求码


    /**
     * 微信商户号
     */
    public static final String WX_MCH_ID = "";

    /**
     * 微信APPID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    public static final String WX_API_KEY = "YOUR_WX_API_KEY";
    /**
     * 页面刷新动作
     */
    public static final String ACTION_PAGE_REFRESH = "page_refresh";
}
