/*
 * Carries a credit value from a server answer, kept as a string.
 */
package com.data.sathi.network.response;

public class CreditResponse {

    private String credit;

    public String getCredit() {
        return credit;
    }
}
