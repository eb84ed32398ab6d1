/*
 * Maps each special collection to the fixed text code it is known by, and turns a code back into
 * its constant through a table keyed by String.hashCode() that the static block fills once, when
 * the class loads. Constants cross Parcel boundaries as their ordinal, so the declaration order
 * below is part of the parcel format.
 */
package tv.fenvinor.androidtv.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Текстовые идентификаторы специальных коллекций
 */
public enum SpecialCollectionId implements Parcelable {
    COLLECTION_ID_MAIN_MENU("mainmenu"),
    COLLECTION_ID_MY_MOVIES("mymovies"),
    COLLECTION_ID_PURCHASED("readytoplay"),
    COLLECTION_ID_BOOKMARKED("baggednotpurchased"),
    COLLECTION_ID_HISTORY("history"),
    COLLECTION_ID_CATEGORIES("categories"),
    COLLECTION_ID_GENRES("genres"),
    COLLECTION_ID_COLLECTIONS("collections"),
    COLLECTION_ID_NOVELTY("novelty"),
    COLLECTION_ID_NEW("new"),
    COLLECTION_ID_TOP("top"),
    COLLECTION_ID_RECOMMENDED("recommended"),
    COLLECTION_ID_PRESENTS("presents"),
    COLLECTION_ID_3D("3d"),
    COLLECTION_ID_HD("hd"),
    COLLECTION_ID_WISH_LIST("wishlist"),
    COLLECTION_ID_WATCHED("watched"),
    COLLECTION_ID_WATCHING_NOW("watchingnow"),
    COLLECTION_ID_ANNOUNCEMENTS("announcements"),
    COLLECTION_ID_BEST("best"),
    COLLECTION_ID_RESERVATION("reservation"),
    COLLECTION_ID_SUBSCRIPTIONS("multisubscriptions"),

    COLLECTION_ID_USER_SUBSCRIPTIONS ("internal.usermultisubscriptions"),
    COLLECTION_ID_SETTINGS ("internal.settings"),
    COLLECTION_ID_SEARCH ("internal.search"),
    COLLECTION_ID_SUBSCRIPTION_BAG("subscription_bag"),
    ;

    private final String code;

    SpecialCollectionId(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    // Поиск по хэшу текстового кода
    private static final SparseArray idsByHash = new SparseArray();

    static {
        for (SpecialCollectionId id : values()) {
            idsByHash.put(id.code.hashCode(), id);
        }
    }

    public static SpecialCollectionId fromCode(String idString){
        // A null code returns null without hashing. Otherwise the code's hash is looked up, and a
        // hash with no entry yields null; for example "history" gives COLLECTION_ID_HISTORY.
        return idString == null ? null : (SpecialCollectionId)idsByHash.get(idString.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so COLLECTION_ID_MAIN_MENU goes out as 0 and
        // COLLECTION_ID_SUBSCRIPTION_BAG as 25.
        dest.writeInt(ordinal());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public SpecialCollectionId createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel; a value outside 0 to 25 throws
            // ArrayIndexOutOfBoundsException.
            return values()
                [in.readInt()];
        }

        @Override
        public SpecialCollectionId[] newArray(int size) {
            return new SpecialCollectionId[size];
        }
    };
}
