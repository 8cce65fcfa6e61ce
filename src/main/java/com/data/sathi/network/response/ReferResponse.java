/*
 * Maps the referral answer that ReferralActivity reads: status decides whether it moves on, and
 * message is toasted in every case.
 */
package com.data.sathi.network.response;

public class ReferResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
