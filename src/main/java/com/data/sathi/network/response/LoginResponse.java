/*
 * Maps a login answer: a status flag, plus data with the session token, profile fields, credit,
 * refer code and the same settings block the home answer carries.
 */
package com.data.sathi.network.response;

public class LoginResponse {

    /**
     * A missing status key leaves this false.
     */
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String name;
        private String email;
        private String image;
        private String credit;
        private String referCode;
        /**
         * Typed as HomeResponse's SettingsBean, so the login answer and the home answer share one
         * settings shape.
         */
        private HomeResponse.DataBean.SettingsBean settings;

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getCredit() {
            return credit;
        }

        public String getReferCode() {
            return referCode;
        }

        public HomeResponse.DataBean.SettingsBean getSettings() {
            return settings;
        }
    }
}
