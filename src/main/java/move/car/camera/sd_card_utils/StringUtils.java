/*
 * Finds and strips characters in the range U+4E00 to U+9FA5 with one compiled pattern that both
 * methods share.
 */
package move.car.camera.sd_card_utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * True once at least one such character occurs; a null str throws NullPointerException.
     */
    public static boolean isContainChinese(String str) {
        return CHINESE.matcher(str).find();
    }

    /**
     * Drops the Chinese characters: "14点" gives "14".
     */
    public static String filterChinese(String str) {
        return CHINESE.matcher(str).replaceAll("");
    }
}
