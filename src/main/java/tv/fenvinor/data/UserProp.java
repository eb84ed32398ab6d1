/*
 * Maps each user property to the string key it goes by, and lets a property travel in an Android
 * Parcel. The static block fills a SparseArray keyed by each key's hashCode, and fromKey reads
 * from it. On the Parcelable side, writeToParcel writes the constant's ordinal and CREATOR indexes
 * values() with it.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public enum UserProp implements Parcelable {
    ID("id"),
    TYPE("type"),
    EMAIL("email"),
    AVATARS("avatars"),
    GENDER("gender"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    MIDDLE_NAME("middleName"),
    DISPLAY_NAME("displayName"),
    PHONE("phone"),
    BIRTH_DATE("birthDate"),
    HAS_PASSWORD("hasPassword"),
    EMAIL_CONFIRMED("emailConfirmed"),
    PHONE_CONFIRMED("phoneConfirmed"),
    PAYMENT_METHODS("paymentMethods"),

    PRERFERENCES("preferences"),
    EXTERNAL_USER_ID("externalUserId"),
    EXTERNAL_SESSION_ID("externalSessionId"),

    PROFILE_URL("profileUrl"),
    LAST_DEVICE("lastDevice"),
    DEVICES("devices"),
    FOLLOWER("follower"),
    FOLLOWING("following"),
    FOLLOWERS("followers"),
    FOLLOWINGS("followings"),
    OFFERS("offers"),
    SUBSCRIPTIONS("subscriptions"),
    MULTI_SUBSCRIPTIONS("multiSubscriptions"),
    BILLING_ACCOUNTS("billingAccounts"),
    PURCHASES("purchases"),
    REFILLS("refills"),
    AUTH_ACCOUNTS("authAccounts"),

    MOVIE_PLAYBACK_ALLOWED("moviePlaybackAllowed"),
    MOVIE_PURCHASE_ALLOWED("moviePurchaseAllowed"),
    TRAILER_PLAYBACK_ALLOWED("trailerPlaybackAllowed"),
    LOGOUT_AVAILABLE("logoutAvailable");

    private final String key;

    UserProp(String key) {
        this.key = key;
    }

    // Lookup by the hash code of the key
    private static final SparseArray<UserProp> keyMap = new SparseArray<UserProp>();

    static {
        // Runs once at class initialisation, after every constant exists, so each key is
        // registered before fromKey can use the map.
        for (UserProp userProp: UserProp.values()) {
            keyMap.put(userProp.key.hashCode(), userProp);
        }
    }

    public final String getKey() {
        return key;
    }

    public static UserProp fromKey(String key) {
        // Returns null both for a null key and for a key whose hash isn't in the map; the match
        // compares hash codes, not the strings themselves.
        UserProp userProp = (key != null ? keyMap.get(key.hashCode()) : null);
        return (userProp != null ? userProp : null);
    }

    @Override
	public final int describeContents() {
		return 0;
	}

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Only the ordinal crosses the parcel, so the reading side needs the same constant order;
        // inserting a constant mid-list shifts the ordinals of all those after it.
        out.writeInt(ordinal());
    }

    public static final Creator CREATOR = new Creator() {

        public final UserProp createFromParcel(Parcel in) {
            // An ordinal outside 0..values().length-1 throws ArrayIndexOutOfBoundsException rather
            // than giving null.
            return UserProp.values()[in.readInt()];
        }

        public final UserProp[] newArray(int size) {
            return new UserProp[size];
        }
    };
}
