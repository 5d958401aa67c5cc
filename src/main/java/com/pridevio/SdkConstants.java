/*
 * Meta-data keys for the game id and the server base URL, plus fixed SDK version and OS name
 * strings.
 */
package com.pridevio;

public class SdkConstants {
    public static final String GAME_ID_KEY = "YL_GAME_ID";
    public static final String BASE_URL_KEY = "YL_BASE_URL";
    public static final String SDK_VERSION = "1.0.0";
    public static final String OS_NAME = "android";
}
