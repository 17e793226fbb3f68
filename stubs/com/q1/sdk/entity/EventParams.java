/*
 * Stand-in for the Q1 platform SDK's EventParams: a role's facts for an event report.
 */
package com.q1.sdk.entity;

public class EventParams {

    public static class Builder {
        public EventParams build() {
            return new EventParams();
        }
    }

    private String mRoleId;
    private String mRoleName;
    private int mRoleLevel;
    private int mServerId;
    private String mServerName;
    private String mExtra;
    private long mRoleCreateTime;
    private long mRoleLevelTime;

    public void setRoleId(String roleId) {
        mRoleId = roleId;
    }

    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        mRoleLevel = roleLevel;
    }

    public void setServerId(int serverId) {
        mServerId = serverId;
    }

    public void setServerName(String serverName) {
        mServerName = serverName;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        mRoleCreateTime = roleCreateTime;
    }

    public void setRoleLevelTime(long roleLevelTime) {
        mRoleLevelTime = roleLevelTime;
    }

    @Override
    public String toString() {
        return "roleId=" + mRoleId + ", roleName=" + mRoleName + ", roleLevel=" + mRoleLevel
                + ", serverId=" + mServerId + ", serverName=" + mServerName + ", extra=" + mExtra
                + ", roleCreateTime=" + mRoleCreateTime + ", roleLevelTime=" + mRoleLevelTime;
    }
}
