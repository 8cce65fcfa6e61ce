// Stand-in for Google Play services' ApiException.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    private final int status;

    public b_2(int status) {
        super(String.valueOf(status));
        this.status = status;
    }

    public int a() {
        return status;
    }
}
