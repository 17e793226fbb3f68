/*
 * Stand-in for the Q1 platform SDK's PayParams: one purchase as the game describes it.
 */
package com.q1.sdk.entity;

public class PayParams {
    public String productId;
    public String productName;
    public String productDesc;
    public String money;
    public int ratio;
    public int buyNum;
    public int coinNum;
    public int serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public String payNotifyUrl;
    public String vip;
    public String extension;
}
