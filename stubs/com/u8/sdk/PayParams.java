/*
 * Replacement for the U8 framework's PayParams: one order from the game.
 */
package com.u8.sdk;

public class PayParams {

    private final int mPrice;
    private final String mOrderID;
    private final String mProductName;
    private final String mRoleId;
    private final String mRoleName;
    private final int mRoleLevel;
    private final String mServerId;
    private final String mServerName;

    public PayParams(int price, String orderID, String productName, String roleId, String roleName,
                     int roleLevel, String serverId, String serverName) {
        mPrice = price;
        mOrderID = orderID;
        mProductName = productName;
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getOrderID() {
        return mOrderID;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public int getRoleLevel() {
        return mRoleLevel;
    }

    public String getServerId() {
        return mServerId;
    }

    public String getServerName() {
        return mServerName;
    }
}
