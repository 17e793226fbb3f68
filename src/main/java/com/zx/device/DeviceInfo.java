package com.zx.device;

/**
 * The device facts that SystemInfo's native d(Context) returns.
 */
public class DeviceInfo {
}
