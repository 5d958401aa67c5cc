/*
 * Phone-login contract that ServiceClient implements, in a plain variant and a callback variant.
 */
package com.pridevio;

public interface LoginService {
    void loginByPhone(String phone, String pwd, LoginCallback callback);

    void loginByPhoneCallback(String phone, String pwd, LoginCallback callback);
}
