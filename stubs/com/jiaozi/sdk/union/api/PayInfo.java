/*
 * Stand-in for the Jiaozi union channel SDK's PayInfo: one order.
 */
package com.jiaozi.sdk.union.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayInfo {

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public void setPrice(int price) {
        mValues.put("price", price);
    }

    public void setBuyNum(int buyNum) {
        mValues.put("buyNum", buyNum);
    }

    public void setOrderId(String orderId) {
        mValues.put("orderId", orderId);
    }

    public void setProductName(String productName) {
        mValues.put("productName", productName);
    }

    public void setRoleId(String roleId) {
        mValues.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        mValues.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        mValues.put("roleLevel", roleLevel);
    }

    public void setServerId(String serverId) {
        mValues.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        mValues.put("serverName", serverName);
    }

    public void setExt(String ext) {
        mValues.put("ext", ext);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
