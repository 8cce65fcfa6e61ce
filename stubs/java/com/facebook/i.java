// Stand-in for the Facebook SDK's FacebookCallback.
package com.facebook;

public interface i<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(k error);
}
