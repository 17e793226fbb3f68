/*
 * Log tag constant under which BaseAdManager writes its ad reports.
 */
package com.q1.common.logsys.entity;

public class Q1Tag {
    public static final String Q1_AD = "Q1_AD";
}
