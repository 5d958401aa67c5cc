/*
 * Single-method callback through which the game receives the YJToken after a login.
 */
package com.hnyl.core;

public interface YLSDKCallBack {
    void onLoginResult(YJToken token);
}
