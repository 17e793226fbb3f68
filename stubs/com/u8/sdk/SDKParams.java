/*
 * Replacement for the U8 framework's SDKParams: the channel's settings. This adapter reads none.
 */
package com.u8.sdk;

public class SDKParams {
}
