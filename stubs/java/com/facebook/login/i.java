// Stand-in for the Facebook SDK's LoginBehavior.
package com.facebook.login;

public enum i {
    NATIVE_WITH_FALLBACK
}
