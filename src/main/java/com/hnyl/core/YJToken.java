/*
 * Mutable holder for the login result passed to YLSDKCallBack.onLoginResult. The login test
 * expects the account's uid, username and sign here, together with a zone and a cppfID.
 */
package com.hnyl.core;

public class YJToken {
    /**
     * The tests expect 0 after a successful login; an unset int is also 0.
     */
    private int code;
    private String userID;
    private String username;
    private String sign;
    private String zone;
    private String cppfID;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getCppfID() {
        return cppfID;
    }

    public void setCppfID(String cppfID) {
        this.cppfID = cppfID;
    }
}
