/*
 * Callback that receives the outcome of a redemption as a single string.
 */
package com.data.sathi.listeners;

public interface RedeemListener {

    void onRedeemComplete(String response);
}
