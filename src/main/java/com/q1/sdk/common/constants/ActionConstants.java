/*
 * String constants naming an ad channel and its third-party init success and failure actions.
 */
package com.q1.sdk.common.constants;

public class ActionConstants {
    public static final String Q1_NAME_TOUTIAO = "toutiao";
    public static final String Q1_THIRD_INIT_SUC = "third_init_suc";
    public static final String Q1_THIRD_INIT_FAILED = "third_init_failed";
}
