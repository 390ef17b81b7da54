// Stand-in for youth Banner's constants.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
