/*
 * Enumerates remote API methods, each constant carrying its string identifier in id.
 */
package sdk.api.methods;

public enum ApiMethod {
    PURCHASE("purchase"),
    GET_SUBSCRIPTION("getSubscriptions"),
    GET_PURCHASED_SUBSCRIPTION("getPurchasedSubscriptions"),
    INIT_SUBSCRIPTION_DETAILS("initSubscriptionDetails"),
    GET_SUBSCRIPTION_COLLECTION("getSubscriptionCollection"),
    ENTER_PROMOCODE("enterPromocode"),
    MERGE_PROFILE("mergeProfile"),
    UPDATE_PROFILE("updateProfile"),
    CONNECT_DEVICE_GET_PIN("connectDeviceGetPin"),
    LOGIN_SEND_SMS("loginSendSms"),
    LOGIN_CHECK_CODE("loginCheckCode"),
    GET_KIDS_COLLECTION("getKidsCollection"),
    GET_MOVIES_COLLECTION("getMoviesCollection"),
    GET_MY_MOVIES_COLLECTION("getMyMoviesCollection"),
    GET_TOP_SEARCH("getTopSearch");

    /**
     * Holds the string given to the constructor, which is not always the constant name in camel
     * case; for example, GET_SUBSCRIPTION has id "getSubscriptions".
     */
    public final String id;

    private ApiMethod(String str) {
        this.id = str;
    }
}
