/*
 * Gson target for the user/login data. The login test expects uid, username and sign to reach
 * YJToken unchanged, and the sign to appear in the JSON saved by LocalStore.
 */
package com.hnyl.core.model;

public class UserBean {
    private String uid;
    private String username;
    private String mobile;
    private String password;
    private String sign;
    private String zone;
    private String reg_cppfid;
    /**
     * isfst and isauth stay 0 when their keys are missing from the answer.
     */
    private int isfst;
    private int isauth;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getSign() {
        return sign;
    }

    public String getZone() {
        return zone;
    }

    public String getReg_cppfid() {
        return reg_cppfid;
    }

    public int getIsfst() {
        return isfst;
    }

    public int getIsauth() {
        return isauth;
    }
}
