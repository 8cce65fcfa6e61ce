/*
 * Holds the API base address, the endpoint paths resolved against it, and three absolute page
 * addresses.
 */
package com.data.sathi.network;

public class ApiConfig {
    public static final String BASE = "https://api.rewards-host.example/v1/";
    /**
     * These paths have no leading slash, so Retrofit resolves them beneath the versioned path of
     * BASE instead of at the host root.
     */
    public static final String REFER = "insertReferral.php";
    public static final String REDEEM = "redeemCredits.php";


    public static final String G_LOGIN = "gLogin.php";
    public static final String FB_LOGIN = "fbLogin.php";
    public static final String VERSION = "versionCheck.php";
    public static final String HISTORY = "getMyHistory.php";
    public static final String CREDITS = "getMyCredits.php";
    public static final String OFFERS = "getOffers.php";
    public static final String TRANSACTION = "addMyTransaction.php";
    public static final String HOME_DATA = "getHomeData.php";
    public static final String UPDATE_TOKEN = "updateMyToken.php";


    public static final String PP = "https://rewards-host.example/wp-json/wp/v2/pages/3";
    public static final String POST_MAIN = "https://rewards-host.example/wp-json/wp/v2/posts";
    public static final String TAC = "https://rewards-host.example/wp-json/wp/v2/pages/1007";

}
