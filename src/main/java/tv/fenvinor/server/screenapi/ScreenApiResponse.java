/*
 * Carries one screen API response as a set of optional parts: status, call id, service, auth,
 * payment, playback, pin, user, screen and content data, each null until set or read from a
 * parcel. The parcel constructor and writeToParcel move these parts through an Android Parcel in
 * one fixed order. Both must keep that order identical, because nothing in the stream names a
 * field. Both also time themselves and log the elapsed milliseconds through Logger, and toString
 * lists the non-null parts.
 */
package tv.fenvinor.server.screenapi;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.common.Logger;
import tv.fenvinor.util.ParcelReader;
import tv.fenvinor.data.AuthInfo;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementList;
import tv.fenvinor.data.OfferList;
import tv.fenvinor.data.PaymentInfo;
import tv.fenvinor.data.PaymentStatus;
import tv.fenvinor.data.PinInfo;
import tv.fenvinor.data.PlaybackState;
import tv.fenvinor.data.PurchaseTransaction;
import tv.fenvinor.data.PurchaseTransactionList;
import tv.fenvinor.data.RefillTransactionList;
import tv.fenvinor.data.ServiceInfo;
import tv.fenvinor.data.UiScreenInfo;
import tv.fenvinor.data.User;
import tv.fenvinor.data.UserList;

public class ScreenApiResponse implements Parcelable {
    /**
     * Boxed so that an absent status stays null instead of defaulting to 0; writeValue and the
     * parcel constructor carry that null through the parcel.
     */
    private Integer status;
    private String callId;

    private ServiceInfo serviceInfo;
    private AuthInfo authInfo;
    private PaymentInfo paymentInfo;
    private PaymentStatus paymentStatus;
    private PlaybackState playbackState;

    private PinInfo pinInfo;

    private User me;

    private UiScreenInfo uiScreenInfo;

    private Element element;

    private UserList users;

    /**
     * categories, element, myMovies, promo and lastWatch share the Element type, so in the parcel
     * they are told apart only by position.
     */
    private Element categories;

    private Element myMovies;

    /**
     * Declared among the other Element fields but carried last in the parcel, after
     * activatedOffers.
     */
    private Element lastWatch;

    private Element promo;

    private ElementList elements;

    private PurchaseTransaction transaction;

    /**
     * In the parcel, refills come before purchases, the reverse of this declaration order.
     */
    private PurchaseTransactionList purchases;

    private RefillTransactionList refills;

    private OfferList activatedOffers;

    public ScreenApiResponse() {
        super();
    }

    public ScreenApiResponse(Parcel in) {
        super();

        // Start of the read timing; the elapsed time covers every read below.
        long t0 = System.currentTimeMillis();

        // These pair with the writeValue calls in writeToParcel, which prefix each value with a
        // type tag and allow null.
        status = ParcelReader.readInteger(in);
        callId = ParcelReader.readString(in);

        // readParcelable reads back the class name that writeParcelable stored and finds that
        // class's CREATOR through the given loader; it returns null where null was written. Each
        // loader comes from the field's declared type.
        serviceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
        authInfo = in.readParcelable(AuthInfo.class.getClassLoader());
        paymentInfo = in.readParcelable(PaymentInfo.class.getClassLoader());
        paymentStatus = in.readParcelable(PaymentStatus.class.getClassLoader());
        playbackState = in.readParcelable(PlaybackState.class.getClassLoader());

        pinInfo = in.readParcelable(PinInfo.class.getClassLoader());

        me = in.readParcelable(User.class.getClassLoader());

        // users comes before uiScreenInfo here and in writeToParcel, unlike the field order;
        // changing one side alone misreads every later field.
        users = in.readParcelable(UserList.class.getClassLoader());

        uiScreenInfo = in.readParcelable(UiScreenInfo.class.getClassLoader());

        element = in.readParcelable(Element.class.getClassLoader());

        categories = in.readParcelable(Element.class.getClassLoader());

        myMovies = in.readParcelable(Element.class.getClassLoader());

        promo = in.readParcelable(Element.class.getClassLoader());

        elements = in.readParcelable(ElementList.class.getClassLoader());

        transaction = in.readParcelable(PurchaseTransaction.class.getClassLoader());

        // refills, then purchases, matching writeToParcel.
        refills = in.readParcelable(RefillTransactionList.class.getClassLoader());

        purchases = in.readParcelable(PurchaseTransactionList.class.getClassLoader());

        activatedOffers = in.readParcelable(OfferList.class.getClassLoader());

        // Read last because it is written last; appending new fields after it on both sides keeps
        // all earlier positions unchanged.
        lastWatch = in.readParcelable(Element.class.getClassLoader());

        // Logs the elapsed milliseconds; for example, t0 of 1000 and a clock of 1003 logs 3.
        Logger.logValue(64, "response.read_time", System.currentTimeMillis() - t0);
    }

    public final Integer getStatus() {
        return status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final String getCallId() {
        return callId;
    }

    public final void setCallId(String callId) {
        this.callId = callId;
    }

    public final ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public final void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public final AuthInfo getAuthInfo() {
        return authInfo;
    }

    public final void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public final PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public final void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public final PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public final void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public final PlaybackState getPlaybackState() {
        return playbackState;
    }

    public final void setPlaybackState(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public final PinInfo getPinInfo() {
        return pinInfo;
    }

    public final void setPinInfo(PinInfo pinInfo) {
        this.pinInfo = pinInfo;
    }

    public final User getMe() {
        return me;
    }

    public final void setMe(User me) {
        this.me = me;
    }

    public final UiScreenInfo getUiScreenInfo() {
        return uiScreenInfo;
    }

    public final void setUiScreenInfo(UiScreenInfo uiScreenInfo) {
        this.uiScreenInfo = uiScreenInfo;
    }

    public final void setUsers(UserList users) {
		this.users = users;
	}

    public final Element getElement() {
        return element;
    }

    public final void setElement(Element element) {
        this.element = element;
    }

    public final void setCategories(Element categories) {
        this.categories = categories;
    }

    public final Element getMyMovies() {
        return myMovies;
    }

    public final void setMyMovies(Element myMovies) {
        this.myMovies = myMovies;
    }

    public final Element getLastWatch() {
        return lastWatch;
    }

    public final void setLastWatch(Element lastWatch) {
        this.lastWatch = lastWatch;
    }

    public final Element getPromo() {
        return promo;
    }

    public final void setPromo(Element promo) {
        this.promo = promo;
    }

    public final ElementList getElements() {
        return elements;
    }

    public final void setElements(ElementList elements) {
        this.elements = elements;
    }

    public final PurchaseTransaction getTransaction() {
        return transaction;
    }

    public final void setTransaction(PurchaseTransaction transaction) {
        this.transaction = transaction;
    }

    public final void setPurchases(PurchaseTransactionList purchases) {
        this.purchases = purchases;
    }

    public final void setRefills(RefillTransactionList refills) {
        this.refills = refills;
    }

    public final void setActivatedOffers(OfferList activatedOffers) {
        this.activatedOffers = activatedOffers;
    }

    public final OfferList getActivatedOffers(){
        return activatedOffers;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Writing mirrors the constructor step by step and is timed the same way.
        long t0 = System.currentTimeMillis();

        // writeValue rather than writeInt/writeString lets a null status survive, since writeInt
        // would throw NullPointerException when unboxing a null Integer.
        out.writeValue(status);
        out.writeValue(callId);

        // writeParcelable writes a null marker for a null part, and the reader gets null back in
        // that slot; flags of 0 are passed for every part.
        out.writeParcelable(serviceInfo, 0);
        out.writeParcelable(authInfo, 0);
        out.writeParcelable(paymentInfo, 0);
        out.writeParcelable(paymentStatus, 0);
        out.writeParcelable(playbackState, 0);

        out.writeParcelable(pinInfo, 0);

        out.writeParcelable(me, 0);

        out.writeParcelable(users, 0);

        out.writeParcelable(uiScreenInfo, 0);

        out.writeParcelable(element, 0);

        out.writeParcelable(categories, 0);

        out.writeParcelable(myMovies, 0);

        out.writeParcelable(promo, 0);

        out.writeParcelable(elements, 0);

        // From here the order is transaction, refills, purchases, activatedOffers, lastWatch, and
        // the constructor reads the same sequence.
        out.writeParcelable(transaction, 0);

        out.writeParcelable(refills, 0);

        out.writeParcelable(purchases, 0);

        out.writeParcelable(activatedOffers, 0);

        out.writeParcelable(lastWatch, 0);

        // Logged under its own key so write and read times can be told apart.
        Logger.logValue(64, "response.write_time", System.currentTimeMillis() - t0);
    }

    /**
     * Raw Creator whose createFromParcel hands the parcel to the parcel constructor; newArray only
     * allocates.
     */
    public static final Creator CREATOR = new Creator() {

        public final ScreenApiResponse createFromParcel(Parcel in) {
            return new ScreenApiResponse(in);
        }

        public final ScreenApiResponse[] newArray(int size) {
            return new ScreenApiResponse[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(Response)");
        // Each part is appended only when non-null; for example, status 0 and callId "a1" alone
        // give "<(Response) mStatus=0 mCallId=a1>".
        if (status != null) sb.append(" mStatus=").append(status);
        if (callId != null) sb.append(" mCallId=").append(callId);
        if (serviceInfo != null) sb.append(" mServiceInfo=").append(serviceInfo);
        if (authInfo != null) sb.append(" mAuthInfo=").append(authInfo);
        if (paymentInfo != null) sb.append(" mPaymentInfo=").append(paymentInfo);
        if (paymentStatus != null) sb.append(" mPaymentStatus=").append(paymentStatus);
        if (playbackState != null) sb.append(" mPlaybackState=").append(playbackState);
        if (pinInfo != null) sb.append(" mPinInfo=").append(pinInfo);
        if (me != null) sb.append(" mMe=").append(me);
        if (users != null) sb.append(" mUsers=").append(users);
        if (uiScreenInfo != null) sb.append(" mUiScreenInfo=").append(uiScreenInfo);
        if (element != null) sb.append(" mElement=").append(element);
        if (categories != null) sb.append(" mCategories=").append(categories);
        if (myMovies != null) sb.append(" mMyMovies=").append(myMovies);
        if (lastWatch != null) sb.append(" mLastWatch=").append(lastWatch);
        if (elements != null) sb.append(" mElements=").append(elements);
        if (transaction != null) sb.append(" mTransaction=").append(transaction);
        if (refills != null) sb.append(" mRefills=").append(refills);
        if (purchases != null) sb.append(" mPurchases=").append(purchases);
        if (activatedOffers != null) sb.append(" mActivatedOffers=").append(activatedOffers);
        return sb.append(">").toString();
    }
}
