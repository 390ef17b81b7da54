// Stand-in for youth Banner's page transformers: only the name the code passes (the Banner draws no transition).
package com.youth.banner;

public class Transformer {

    public static Class<?> Default;
}
