// Stand-in for Google Play services' OnCompleteListener.
package com.google.android.gms.f;

public interface OnCompleteListener<T> {
    void onComplete(g<T> task);
}
