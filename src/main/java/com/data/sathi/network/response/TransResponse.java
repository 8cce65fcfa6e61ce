/*
 * Maps an answer that carries only a status flag, which is false when the key is absent.
 */
package com.data.sathi.network.response;

public class TransResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
