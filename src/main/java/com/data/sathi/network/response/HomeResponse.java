/*
 * Maps the home answer: data holds a list of offers, a list of slider images and a settings block.
 * Gson matches fields to JSON keys by name, except packageX, which @SerializedName binds to the
 * key "package". A key missing from the JSON leaves its field null, or 0 for an int. SettingsBean
 * is reused by LoginResponse, and SliderBean feeds SliderAdapter.
 */
package com.data.sathi.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OffersBean> offers;
        /**
         * Each entry holds only an image address, which SliderAdapter shows as one slide.
         */
        private List<SliderBean> slider;
        private SettingsBean settings;

        public List<OffersBean> getOffers() {
            return offers;
        }

        public List<SliderBean> getSlider() {
            return slider;
        }

        public SettingsBean getSettings() {
            return settings;
        }

        /**
         * Passed whole to DescriptionActivity as an intent extra.
         */
        public static class OffersBean implements Serializable {
            private int id;
            private String title;
            private String description;
            private String amount;
            private String icon;
            private String link;
            /**
             * "package" is a reserved word in Java, so the field takes another name and the
             * annotation maps the JSON key onto it.
             */
            @SerializedName("package")
            private String packageX;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getAmount() {
                return amount;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }

            public String getPackageX() {
                return packageX;
            }
        }

        public static class SliderBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class SettingsBean {
            private String banner_id;
            private String interstitial_id;
            /**
             * Kept as text, unlike redeem_amount, so any numeric use of it has to parse the string
             * first.
             */
            private String interstitial_count;
            /**
             * An int, so a missing key reads as 0 rather than null.
             */
            private int redeem_amount;
            private String redeem_text;
            private String app_link;

            public String getBanner_id() {
                return banner_id;
            }

            public String getInterstitial_id() {
                return interstitial_id;
            }

            public String getInterstitial_count() {
                return interstitial_count;
            }

            public int getRedeem_amount() {
                return redeem_amount;
            }

            public String getRedeem_text() {
                return redeem_text;
            }

            public String getApp_link() {
                return app_link;
            }
        }
    }
}
