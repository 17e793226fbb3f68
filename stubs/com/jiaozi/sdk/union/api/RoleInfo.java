/*
 * Stand-in for the Jiaozi union channel SDK's RoleInfo: a role report. Type 1 is a new role,
 * 2 entering the game, 3 a level up, 5 the exit.
 */
package com.jiaozi.sdk.union.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleInfo {

    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public void setType(int type) {
        mValues.put("type", type);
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

    @Override
    public String toString() {
        return mValues.toString();
    }
}
