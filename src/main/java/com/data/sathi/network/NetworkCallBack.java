/*
 * Receives an asynchronous call's parsed body or error message, together with its HTTP status.
 */
package com.data.sathi.network;

public interface NetworkCallBack {

    void onSuccess(Object object, int responseCode);

    void onFailure(String message, int responseCode);
}
