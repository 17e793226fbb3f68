/*
 * Static synchronized map from key to value, shared across threads; a missing key reads null, and
 * a repeated key overwrites.
 */
package com.q1.sdk.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in memory for the life of the process.
 */
public class Q1CacheUtils {

    private static final Map<String, Object> sMemory = new HashMap<>();

    public static synchronized void setMemoryData(String key, Object value) {
        sMemory.put(key, value);
    }

    public static synchronized Object getMemoryData(String key) {
        return sMemory.get(key);
    }
}
