// Stand-in for Google Play services' ApiException.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int status;

    /**
     * Takes a bare status code, where the real one takes a Status.
     */
    public ApiException(int status) {
        super(String.valueOf(status));
        this.status = status;
    }

    public int getStatusCode() {
        return status;
    }
}
