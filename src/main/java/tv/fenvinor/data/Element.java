/*
 * Models one catalogue entry with its descriptive fields, viewing state, products and two relation
 * lists, and moves the whole tree through a Parcel. Children and similar hold ElementRelation
 * items whose target is again an Element, so parcelling one element writes every element reachable
 * through those lists. The graph must therefore be a tree, because a cycle would make
 * writeToParcel recurse without end. Identity for equals and hashCode rests on elementId alone.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import tv.fenvinor.util.ParcelReader;

/**
 * An element of the catalogue: a movie, a serial, one of its seasons or episodes, a collection or
 * a subscription. Its parts (seasons, episodes, the items of a collection) are child relations,
 * similar content is a second relation list. Two elements are equal when their ids are.
 * Fields are parcelled in declaration order; the reading constructor and writeToParcel must agree.
 */
public class Element implements Parcelable {

    private String elementId;
    private ElementType elementType;
    private String name;
    private String description;
    /**
     * Null when the server sent no position; boxed so that null and zero stay distinct.
     */
    private Integer seqNo;
    private Boolean subscriptionBundle;
    private String contentCountDescription;
    /**
     * Stored as a nullable Boolean so that parcelling keeps three states (true, false and unset),
     * even though the getter treats unset as false.
     */
    private Boolean availableForFreePlayback;
    private Long bookmarkDate;
    private Long watchDate;
    /**
     * Boxed so that null can mean never watched, which is distinct from a mark of zero.
     */
    private Long playbackTimeMark;
    private ProductList products;
    /**
     * Each ElementRelation here carries a whole Element, so a serial's children hold seasons whose
     * own children hold episodes, all nested inside one parcel.
     */
    private ElementRelationList children;
    private ElementRelationList similar;

    public Element() { super(); }

    /**
     * Fourteen reads in the same order as the fourteen writes in writeToParcel. A new field must
     * be added at the same position in both places, or every later field decodes wrongly.
     */
    public Element(Parcel in) {
        elementId = ParcelReader.readString(in);
        // The enum and the nested objects go through readParcelable, which reads the class name
        // that writeParcelable wrote and returns null where null was written.
        elementType = in.readParcelable(ElementType.class.getClassLoader());
        name = ParcelReader.readString(in);
        description = ParcelReader.readString(in);
        seqNo = ParcelReader.readInteger(in);
        subscriptionBundle = ParcelReader.readBoolean(in);
        contentCountDescription = ParcelReader.readString(in);
        availableForFreePlayback = ParcelReader.readBoolean(in);
        bookmarkDate = ParcelReader.readLong(in);
        watchDate = ParcelReader.readLong(in);
        playbackTimeMark = ParcelReader.readLong(in);
        // The nested lists come last in both directions, and each one's own constructor consumes
        // exactly what its writeToParcel produced.
        products = in.readParcelable(ProductList.class.getClassLoader());
        children = in.readParcelable(ElementRelationList.class.getClassLoader());
        similar = in.readParcelable(ElementRelationList.class.getClassLoader());
    }

    public final String getElementId() {
        return elementId;
    }

    public final void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public final ElementType getElementType() {
        return elementType;
    }

    public final void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /** Position among its siblings: the number of a season in a serial, of an episode in a season. */
    public final Integer getSeqNo() {
        return seqNo;
    }

    public final void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    /** True for a subscription that bundles other subscriptions; null when the server said nothing. */
    public final Boolean getSubscriptionBundle() {
        return subscriptionBundle;
    }

    public final void setSubscriptionBundle(Boolean subscriptionBundle) {
        this.subscriptionBundle = subscriptionBundle;
    }

    public final String getContentCountDescription() {
        return contentCountDescription;
    }

    public final void setContentCountDescription(String contentCountDescription) {
        this.contentCountDescription = contentCountDescription;
    }

    /** An unset flag counts as not free. */
    public final boolean isAvailableForFreePlayback() {
        return ParcelReader.toBoolean(availableForFreePlayback);
    }

    public final void setAvailableForFreePlayback(Boolean availableForFreePlayback) {
        this.availableForFreePlayback = availableForFreePlayback;
    }

    public final Long getBookmarkDate() {
        return bookmarkDate;
    }

    public final void setBookmarkDate(Long bookmarkDate) {
        this.bookmarkDate = bookmarkDate;
    }

    public final Long getWatchDate() {
        return watchDate;
    }

    public final void setWatchDate(Long watchDate) {
        this.watchDate = watchDate;
    }

    /** Where playback of this element stopped last time; null when it was never watched. */
    public final Long getPlaybackTimeMark() {
        return playbackTimeMark;
    }

    public final void setPlaybackTimeMark(Long playbackTimeMark) {
        this.playbackTimeMark = playbackTimeMark;
    }

    public final ProductList getProducts() {
        return products;
    }

    public final void setProducts(ProductList products) {
        this.products = products;
    }

    public final ElementRelationList getChildren() {
        return children;
    }

    public final void setChildren(ElementRelationList children) {
        this.children = children;
    }

    public final ElementRelationList getSimilar() {
        return similar;
    }

    public final void setSimilar(ElementRelationList similar) {
        this.similar = similar;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(elementId);
        out.writeParcelable(elementType, 0);
        out.writeValue(name);
        out.writeValue(description);
        out.writeValue(seqNo);
        out.writeValue(subscriptionBundle);
        out.writeValue(contentCountDescription);
        out.writeValue(availableForFreePlayback);
        out.writeValue(bookmarkDate);
        out.writeValue(watchDate);
        out.writeValue(playbackTimeMark);
        out.writeParcelable(products, 0);
        // Writing children calls writeToParcel on every related Element, so the cost grows with
        // the whole subtree.
        out.writeParcelable(children, 0);
        out.writeParcelable(similar, 0);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Element createFromParcel(Parcel source) {
            return new Element(source);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    // -- Object overrides
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Element)) return false;
        // An element without an id equals only itself, so two distinct objects that both lack an
        // id compare unequal. Equal ids, such as "42" and "42", compare equal whatever the other
        // fields hold.
        return elementId != null && TextUtils.equals(elementId, ((Element) o).elementId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal elements share a hash; every element
        // without an id hashes to 0.
        return elementId != null ? elementId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints only the id, type, name, position and children; description, dates and products
        // are never shown, and the children part uses ElementRelationList's own string form.
        StringBuilder builder = new StringBuilder();
        builder.append("<(Element)");
        if (elementId != null) { builder.append(" mElementId=").append(elementId); }
        if (elementType != null) { builder.append(" mElementType=").append(elementType); }
        if (name != null) { builder.append(" mName=").append(name); }
        if (seqNo != null) { builder.append(" mSeqNo=").append(seqNo); }
        if (children != null) { builder.append(" mChildren=").append(children); }
        builder.append(">");
        return builder.toString();
    }
}
