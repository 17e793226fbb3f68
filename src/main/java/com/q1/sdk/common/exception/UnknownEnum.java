/*
 * Nested enum values that fit the listener's Enum<?> module argument.
 */
package com.q1.sdk.common.exception;

/**
 * Where an unknown exception came from.
 */
public class UnknownEnum {
    public enum AdModule {
        Toutiao
    }
}
