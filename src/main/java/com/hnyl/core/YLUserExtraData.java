/*
 * Role and server details set through YLManager.setYLUserExtraData; callers write the public
 * fields directly.
 */
package com.hnyl.core;

public class YLUserExtraData {
    /**
     * Every field starts null; the notice test expects roleId=0 in the page URL until roleID is
     * set.
     */
    public String roleID, roleName, roleLevel, roleCreateTime, serverID, serverName, gender;

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getGender() {
        return gender;
    }
}
