/*
 * Maps a redeem answer: a message for the user, and data that holds a credit value as text.
 */
package com.data.sathi.network.response;

public class RedeemResponse {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String credit;

        public String getCredit() {
            return credit;
        }
    }
}
