/*
 * Replacement for the U8 framework's UserExtraData: a role report from the game. dataType 1 is
 * the server choice, 2 the role's creation, 3 entering the game, 4 a level up, 5 the exit.
 */
package com.u8.sdk;

public class UserExtraData {

    private final int mDataType;
    private final String mRoleID;
    private final String mRoleName;
    private final String mRoleLevel;
    private final int mServerID;
    private final String mServerName;

    public UserExtraData(int dataType, String roleID, String roleName, String roleLevel, int serverID, String serverName) {
        mDataType = dataType;
        mRoleID = roleID;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerID = serverID;
        mServerName = serverName;
    }

    public int getDataType() {
        return mDataType;
    }

    public String getRoleID() {
        return mRoleID;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public String getRoleLevel() {
        return mRoleLevel;
    }

    public int getServerID() {
        return mServerID;
    }

    public String getServerName() {
        return mServerName;
    }
}
