/*
 * Describes one collection of elements: either a special collection named by a
 * SpecialCollectionId, or a catalogue collection named by its element id and type, with sort
 * settings and the paging fields of CollectionInfo. The string constructor matches the id against
 * the codes of ten special collections and keeps the catalogue id and type only when none matches.
 * Special collections get a display name from string resources, getCollectionKey combines id and
 * sort into the key used by equals and hashCode, and the object travels between components as a
 * Parcelable.
 */
package tv.fenvinor.androidtv.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementSortOrder;
import tv.fenvinor.data.ElementSortType;
import tv.fenvinor.data.ElementType;

/**
 * <p/>
 * Описывает коллекцию.
 */
public class ElementCollectionInfo extends CollectionInfo implements Parcelable {

    private String catalogueCollectionId;
    /**
     * When set, getId and getCollectionKey use its code and ignore catalogueCollectionId.
     */
    private SpecialCollectionId predefinedCollectionId;
    /**
     * The default sort fields are assigned only when read from a parcel and are not part of the
     * collection key.
     */
    private ElementSortType defaultSortType;
    private ElementSortOrder defaultSortOrder;
    /**
     * Together with sortOrder, part of the collection key; set only by the three-argument
     * constructor or a parcel.
     */
    private ElementSortType sortType;
    private ElementSortOrder sortOrder;
    /**
     * Set through setOriginalName; used only in toString and the parcel.
     */
    private String originalName;
    /**
     * Stays COLLECTION for special collections; the element-id constructor replaces it only for
     * catalogue ids.
     */
    private ElementType type = ElementType.COLLECTION;

    public ElementCollectionInfo(String elementId, ElementType elementType) {
        super();

        // The first matching code wins; only NOVELTY, NEW, TOP, RECOMMENDED, PRESENTS, GENRES,
        // PURCHASED, BOOKMARKED, HISTORY and ANNOUNCEMENTS are recognised here, so any other id is
        // kept as a catalogue id.
        if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_NOVELTY.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_NOVELTY;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_NEW.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_NEW;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_TOP.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_TOP;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_RECOMMENDED.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_RECOMMENDED;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_PRESENTS.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_PRESENTS;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_GENRES.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_GENRES;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_PURCHASED.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_PURCHASED;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_BOOKMARKED.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_BOOKMARKED;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_HISTORY.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_HISTORY;
        else if (TextUtils.equals(SpecialCollectionId.COLLECTION_ID_ANNOUNCEMENTS.getCode(), elementId))
            predefinedCollectionId = SpecialCollectionId.COLLECTION_ID_ANNOUNCEMENTS;

        // No match: the id and the given element type, which may be null, describe a catalogue
        // collection.
        if (predefinedCollectionId == null) {
            catalogueCollectionId = elementId;
            type = elementType;
        }

        // Null for catalogue collections, since getDisplayName returns null for a null id.
        displayName = getDisplayName(predefinedCollectionId);
    }

    public ElementCollectionInfo(Element element) {
        // A null element passes a null id and type; a present one then replaces the resource name
        // with the element's own name, even for special ids.
        this(element != null ? element.getElementId() : null, element != null ? element.getElementType() : null);
        if (element != null) {
            displayName = element.getName();
        }
    }

    /**
     * Maps a special id to a string resource; NEW, TOP, PURCHASED and HISTORY have no case and,
     * like null, give null, while MY_MOVIES, CATEGORIES, COLLECTIONS, RESERVATION and
     * SUBSCRIPTIONS have names though the element-id constructor never selects them.
     */
    private static String getDisplayName(SpecialCollectionId collectionId) {

        if (collectionId == null) {
            return null;
        }

        final int resultId;
        switch (collectionId) {

            case COLLECTION_ID_NOVELTY:
                resultId = R.string.category_new;
                break;
            case COLLECTION_ID_MY_MOVIES:
                resultId = R.string.category_my_movies;
                break;
            case COLLECTION_ID_CATEGORIES:
                resultId = R.string.category_catalogue;
                break;
            case COLLECTION_ID_COLLECTIONS:
                resultId = R.string.category_collection;
                break;
            case COLLECTION_ID_GENRES:
                resultId = R.string.category_genres;
                break;
            case COLLECTION_ID_RECOMMENDED:
                resultId = R.string.category_recommended;
                break;
            case COLLECTION_ID_PRESENTS:
                resultId = R.string.category_presents;
                break;
            case COLLECTION_ID_RESERVATION:
                resultId = R.string.category_reservation;
                break;
            case COLLECTION_ID_SUBSCRIPTIONS:
                resultId = R.string.category_subscriptions;
                break;
            case COLLECTION_ID_BOOKMARKED:
                resultId = R.string.category_bookmarked;
                break;
            case COLLECTION_ID_ANNOUNCEMENTS:
                resultId = R.string.category_announcements;
                break;
            default:
                return null;
        }

        // Read from the application's resources while the object is built; this class does not
        // refresh it later.
        return TheApplication.getInstance().getString(resultId);
    }

    /**
     * Leaves catalogueCollectionId null and type COLLECTION; a null id gives an empty collection
     * key.
     */
    public ElementCollectionInfo(SpecialCollectionId predefinedCollectionId) {
        super();
        this.predefinedCollectionId = predefinedCollectionId;
        displayName = getDisplayName(predefinedCollectionId);
    }

    /**
     * Same as the one-argument form, plus the sort settings that go into the collection key.
     */
    public ElementCollectionInfo(SpecialCollectionId predefinedCollectionId, ElementSortType sortType, ElementSortOrder sortOrder) {
        super();
        this.predefinedCollectionId = predefinedCollectionId;
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        displayName = getDisplayName(predefinedCollectionId);
    }

    /**
     * Builds the id, then "-sort" with the sort type ordinal, then the sort order ordinal only if
     * a type is set; catalogue id "123" with type ordinal 2 and order ordinal 1 gives
     * "123-sort21", and a sort order alone adds nothing.
     */
    public final String getCollectionKey() {
        StringBuilder buffer = new StringBuilder();

        if (predefinedCollectionId != null) {
            buffer.append(predefinedCollectionId.getCode());
        } else if (!TextUtils.isEmpty(catalogueCollectionId)) {
            buffer.append(catalogueCollectionId);
        }

        if (sortType != null) {
            buffer.append("-sort").append(sortType.ordinal());
            if (sortOrder != null) {
                buffer.append(sortOrder.ordinal());
            }
        }
        return buffer.toString();
    }

    /**
     * Special code when set, otherwise the catalogue id, which may be null.
     */
    public final String getId() {
        String id = predefinedCollectionId != null ? predefinedCollectionId.getCode() : catalogueCollectionId;
        return id;
    }

    /**
     * Rebuilds an Element from getId and the stored type; special collections get type COLLECTION.
     */
    public final Element toElement() {
        return new Element(getId(), type);
    }

    public final SpecialCollectionId getPredefinedCollectionId() {
        return predefinedCollectionId;
    }

    public final ElementSortType getSortType() {
        return sortType;
    }

    public final ElementSortOrder getSortOrder() {
        return sortOrder;
    }

    public final void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public final ElementType getType() {
        return type;
    }

    public final ElementSortType getDefaultSortType() {
        return defaultSortType;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the classes match and the collection keys match, so display name, original
        // name, default sort and paging fields are ignored.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElementCollectionInfo that = (ElementCollectionInfo) o;

        return TextUtils.equals(this.getCollectionKey(), that.getCollectionKey());

    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so equal objects hash alike.
        return getCollectionKey().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("[ElementCollectionInfo: ");

        if (catalogueCollectionId != null) {
            b.append("mCatalogueCollectionId = ").append(catalogueCollectionId);
        }
        if (predefinedCollectionId != null) {
            b.append(", mPredefinedCollectionId = ").append(predefinedCollectionId);
        }
        if (sortType != null) {
            b.append(", mSortType = ").append(sortType);
        }
        if (defaultSortType != null) {
            b.append(", mDefaultSortType = ").append(defaultSortType);
        }
        if (sortOrder != null) {
            b.append(", mSortOrder = ").append(sortOrder);
        }

        if (displayName != null) {
            b.append(", mDisplayName = ").append(displayName);
        }

        if (originalName != null) {
            b.append(", mOriginalName = ").append(originalName);
        }

        if (type != null) {
            b.append(", mType = ").append(type);
        }
        // Base-class values of -1 count as unset and are left out.
        if (timeToLive != -1) {
            b.append(", mTimeToLive = ").append(timeToLive);
        }

        if (offset != -1) {
            b.append(", mOffset = ").append(offset);
        }

        if (totalSize != -1) {
            b.append(", mTotalSize = ").append(totalSize);
        }

        if (loadedSize != -1) {
            b.append(", mLoadedSize = ").append(loadedSize);
        }

        b.append("]");
        return b.toString();
    }

    protected ElementCollectionInfo(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, including the base-class
        // fields; a change to one side must be made on the other.
        displayName = in.readString();
        offset = in.readInt();
        totalSize = in.readInt();
        loadedSize = in.readInt();
        timeToLive = in.readLong();
        catalogueCollectionId = in.readString();
        // These values are read as Parcelables with their own class loaders; a null written by
        // writeParcelable comes back as null.
        predefinedCollectionId = in.readParcelable(SpecialCollectionId.class.getClassLoader());
        defaultSortType = in.readParcelable(ElementSortType.class.getClassLoader());
        defaultSortOrder = in.readParcelable(ElementSortOrder.class.getClassLoader());
        sortType = in.readParcelable(ElementSortType.class.getClassLoader());
        sortOrder = in.readParcelable(ElementSortOrder.class.getClassLoader());
        originalName = in.readString();
        type = in.readParcelable(ElementType.class.getClassLoader());
        tag = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeInt(offset);
        dest.writeInt(totalSize);
        dest.writeInt(loadedSize);
        dest.writeLong(timeToLive);
        dest.writeString(catalogueCollectionId);
        dest.writeParcelable(predefinedCollectionId, 0);
        dest.writeParcelable(defaultSortType, 0);
        dest.writeParcelable(defaultSortOrder, 0);
        dest.writeParcelable(sortType, 0);
        dest.writeParcelable(sortOrder, 0);
        dest.writeString(originalName);
        dest.writeParcelable(type, 0);
        dest.writeString(tag);
    }

    /**
     * Required by Parcelable to rebuild instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ElementCollectionInfo createFromParcel(Parcel source) {
            return new ElementCollectionInfo(source);
        }

        @Override
        public ElementCollectionInfo[] newArray(int size) {
            return new ElementCollectionInfo[size];
        }
    };
}
