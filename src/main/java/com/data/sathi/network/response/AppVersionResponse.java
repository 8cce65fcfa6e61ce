/*
 * Holds an app version number and an app link read from a server answer.
 */
package com.data.sathi.network.response;

public class AppVersionResponse {

    private int version;
    private String app_link;

    public int getVersion() {
        return version;
    }

    public String getApp_link() {
        return app_link;
    }
}
