/*
 * Holds one user account as a mutable bean of nullable fields, moves it between Android components
 * through a Parcel, and prints it for debugging. Identity for equals and hashCode rests only on id
 * and type, so two users with the same id and type compare equal even when their names or settings
 * differ. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because the Parcel carries no field names. toString passes every UserProp through
 * buildPropertyMap and prints only the non-null values. clone yields a shallow copy that shares
 * every nested list, map and device with the original.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.fenvinor.util.ParcelReader;

/**
 * Implements Cloneable so that Object.clone inside clone() succeeds instead of throwing, and
 * Parcelable so instances can travel in Intents and Bundles through CREATOR.
 */
public class User implements Parcelable, Cloneable {

	/**
	 * Together with type, these are the only fields that equals and hashCode read; null is allowed
	 * and equals another null id.
	 */
	private String id;
	
	private AuthAccountType type;
	
	private String email;

	private CoverList avatars;
	
	private Gender gender;
	
	private String firstName;
	
	private String lastName;
	
	private String middleName;
	
	private String displayName;
	
	private String phone;
	
	/**
	 * Wrapper types such as this Long and the Boolean flags below can be null, meaning the value
	 * is not set; writeValue keeps that null across a Parcel, and toString omits it.
	 */
	private Long birthDate;	
	
	private Boolean hasPassword;
	
	private Boolean emailConfirmed;
	
	private Boolean phoneConfirmed;
	
	private PaymentMethodList paymentMethods;
	
	/**
	 * Raw HashMap, parcelled through ParcelReader's map helpers rather than writeValue; clone and
	 * getPreferences share it rather than copying it.
	 */
	private HashMap preferences;
	
	private String externalUserId;
	
	private String externalSessionId;
	
	private String profileUrl;
	
	private Device lastDevice;
	
	private DeviceList devices;	
	
	/**
	 * follower, following, followers, followings and authAccounts have setters but no getters
	 * here; their values still pass through writeToParcel, clone and toString.
	 */
	private Boolean follower;

	private Boolean following;
	
	private UserRelationList followers;

	private UserRelationList followings;
	
	private OfferList offers;	

	private ElementRelationList multiSubscriptions;	
	
	private BillingAccountList billingAccounts;
	
	private PurchaseTransactionList purchases;
	
	private RefillTransactionList refills;
	
	private AuthAccountList authAccounts;
	
	private Boolean moviePlaybackAllowed;

	private Boolean moviePurchaseAllowed;

	private Boolean trailerPlaybackAllowed;

	private Boolean logoutAvailable;
	
	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final AuthAccountType getType() {
		return type;
	}

	public final void setType(AuthAccountType type) {
		this.type = type;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through it change this user; the
	 * same holds for the other list, map and device getters.
	 */
	public final CoverList getAvatars() {
		return avatars;
	}

	public final void setAvatars(CoverList avatars) {
		this.avatars = avatars;
	}

	public final Gender getGender() {
		return gender;
	}

	public final void setGender(Gender gender) {
		this.gender = gender;
	}

	public final String getFirstName() {
		return firstName;
	}

	public final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public final String getLastName() {
		return lastName;
	}

	public final void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public final String getMiddleName() {
		return middleName;
	}

	public final void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public final String getDisplayName() {
		return displayName;
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final Long getBirthDate() {
		return birthDate;
	}

	public final void setBirthDate(Long birthDate) {
		this.birthDate = birthDate;
	}

	public final Boolean getHasPassword() {
		return hasPassword;
	}

	public final void setHasPassword(Boolean hasPassword) {
		this.hasPassword = hasPassword;
	}

	public final Boolean getEmailConfirmed() {
		return emailConfirmed;
	}

	public final void setEmailConfirmed(Boolean emailConfirmed) {
		this.emailConfirmed = emailConfirmed;
	}

	public final Boolean getPhoneConfirmed() {
		return phoneConfirmed;
	}

	public final void setPhoneConfirmed(Boolean phoneConfirmed) {
		this.phoneConfirmed = phoneConfirmed;
	}

	public final PaymentMethodList getPaymentMethods() {
		return paymentMethods;
	}

	public final void setPaymentMethods(PaymentMethodList paymentMethods) {
		this.paymentMethods = paymentMethods;
	}

	public final HashMap getPreferences() {
		return preferences;
	}

	public final void setPreferences(HashMap preferences) {
		this.preferences = preferences;
	}

	public final String getExternalUserId() {
		return externalUserId;
	}

	public final void setExternalUserId(String externalUserId) {
		this.externalUserId = externalUserId;
	}

	public final String getExternalSessionId() {
		return externalSessionId;
	}

	public final void setExternalSessionId(String externalSessionId) {
		this.externalSessionId = externalSessionId;
	}

	public final String getProfileUrl() {
		return profileUrl;
	}

	public final void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public final Device getLastDevice() {
		return lastDevice;
	}

	public final void setLastDevice(Device lastDevice) {
		this.lastDevice = lastDevice;
	}

	public final DeviceList getDevices() {
		return devices;
	}

	public final void setDevices(DeviceList devices) {
		this.devices = devices;
	}

	public final void setFollower(Boolean follower) {
		this.follower = follower;
	}
	
	public final void setFollowing(Boolean following) {
		this.following = following;
	}
	
	public final void setFollowers(UserRelationList followers) {
		this.followers = followers;
	}
	
	public final void setFollowings(UserRelationList followings) {
		this.followings = followings;
	}

	public final OfferList getOffers() {
		return offers;
	}

	public final void setOffers(OfferList offers) {
		this.offers = offers;
	}

	public final ElementRelationList getMultiSubscriptions() {
		return multiSubscriptions;
	}

	public final void setMultiSubscriptions(ElementRelationList multiSubscriptions) {
		this.multiSubscriptions = multiSubscriptions;
	}

	public final BillingAccountList getBillingAccounts() {
		return billingAccounts;
	}

	public final void setBillingAccounts(BillingAccountList billingAccounts) {
		this.billingAccounts = billingAccounts;
	}

	public final PurchaseTransactionList getPurchases() {
		return purchases;
	}

	public final void setPurchases(PurchaseTransactionList purchases) {
		this.purchases = purchases;
	}

	public final RefillTransactionList getRefills() {
		return refills;
	}

	public final void setRefills(RefillTransactionList refills) {
		this.refills = refills;
	}

	public final void setAuthAccounts(AuthAccountList authAccounts) {
		this.authAccounts = authAccounts;
	}

	public final Boolean getMoviePlaybackAllowed() {
		return moviePlaybackAllowed;
	}

	public final void setMoviePlaybackAllowed(Boolean moviePlaybackAllowed) {
		this.moviePlaybackAllowed = moviePlaybackAllowed;
	}

	public final Boolean getMoviePurchaseAllowed() {
		return moviePurchaseAllowed;
	}

	public final void setMoviePurchaseAllowed(Boolean moviePurchaseAllowed) {
		this.moviePurchaseAllowed = moviePurchaseAllowed;
	}

	public final Boolean getTrailerPlaybackAllowed() {
		return trailerPlaybackAllowed;
	}

	public final void setTrailerPlaybackAllowed(Boolean trailerPlaybackAllowed) {
		this.trailerPlaybackAllowed = trailerPlaybackAllowed;
	}

	public final void setLogoutAvailable(Boolean logoutAvailable) {
		this.logoutAvailable = logoutAvailable;
	}

	public final Boolean getLogoutAvailable() {
		return logoutAvailable;
	}

	/**
	 * Collapses the three-state flag to a primitive: null, true and false map to false, true and
	 * false.
	 */
	public final boolean isLogoutAvailable() {
		return logoutAvailable != null ? logoutAvailable : false;
	}

	@Override
	public int hashCode() {
		// Mixes only id and type with the usual 31 multiplier, which matches equals. With both
		// fields null, result goes from 1 to 31*1+0=31 and then to 31*31+0=961. Changing id or
		// type after a user is stored as a HashMap key or HashSet member leaves it in the wrong
		// bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain User,
		// even with the same id and type.
		if (getClass() != obj.getClass())
			return false;
		User other = (User) obj;
		// Two null ids count as equal; a null id never equals a non-null one.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// type is compared with !=, which tests identity, not AuthAccountType's equals method.
		if (type != other.type)
			return false;
		return true;
	}
	/**
	 * Leaves every field null; callers fill it in through the setters.
	 */
	public User() {
		
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Because the Parcel holds no
	 * field names, adding, removing or moving a field in one method but not the other shifts every
	 * later read onto the wrong data.
	 */
	public User (Parcel in) {
        this.id = ParcelReader.readString(in);
        
        // readParcelable needs a class loader that can load the nested class, so each nested type
        // supplies its own.
        this.type = (AuthAccountType) in.readParcelable(AuthAccountType.class.getClassLoader());
        
        this.email = ParcelReader.readString(in);

        this.avatars = (CoverList) in.readParcelable(CoverList.class.getClassLoader());
        
        this.gender = (Gender) in.readParcelable(Gender.class.getClassLoader());
        
        this.firstName = ParcelReader.readString(in);
               	
        this.lastName = ParcelReader.readString(in);
        
        this.middleName = ParcelReader.readString(in);
        
        this.displayName = ParcelReader.readString(in);
        
        this.phone = ParcelReader.readString(in);
        
        this.birthDate = ParcelReader.readLong(in);
        
        this.hasPassword = ParcelReader.readBoolean(in);
        
        this.emailConfirmed = ParcelReader.readBoolean(in);
        
        this.phoneConfirmed = ParcelReader.readBoolean(in);
        
        this.paymentMethods = (PaymentMethodList) in.readParcelable(PaymentMethodList.class.getClassLoader());
        
        // Must stay paired with ParcelReader.writeHashMap at the same position in writeToParcel,
        // since the map goes through that helper pair and not through writeValue.
        this.preferences = ParcelReader.readHashMap(in);
        
        this.externalUserId = ParcelReader.readString(in);
        
        this.externalSessionId = ParcelReader.readString(in);
        
        this.profileUrl = ParcelReader.readString(in);
        
        this.lastDevice = (Device) in.readParcelable(Device.class.getClassLoader());
        
        this.devices = (DeviceList) in.readParcelable(DeviceList.class.getClassLoader());
        
        this.follower = ParcelReader.readBoolean(in);
        
        this.following = ParcelReader.readBoolean(in);
        
        this.followers = (UserRelationList) in.readParcelable(UserRelationList.class.getClassLoader());
        
        this.followings = (UserRelationList) in.readParcelable(UserRelationList.class.getClassLoader());
        
        this.offers = (OfferList) in.readParcelable(OfferList.class.getClassLoader());
        
        this.multiSubscriptions = (ElementRelationList) in.readParcelable(ElementRelationList.class.getClassLoader());
        
        this.billingAccounts = (BillingAccountList) in.readParcelable(BillingAccountList.class.getClassLoader());
        
        this.purchases = (PurchaseTransactionList) in.readParcelable(PurchaseTransactionList.class.getClassLoader());
        
        this.refills = (RefillTransactionList) in.readParcelable(RefillTransactionList.class.getClassLoader());
        
        this.authAccounts = (AuthAccountList) in.readParcelable(AuthAccountList.class.getClassLoader());
        
        this.moviePlaybackAllowed = ParcelReader.readBoolean(in);
        
        this.moviePurchaseAllowed = ParcelReader.readBoolean(in);

        this.trailerPlaybackAllowed = ParcelReader.readBoolean(in);
     	
        // This is the last field read and matches the last writeValue in writeToParcel; any extra
        // read after it would consume data that follows this user in the Parcel.
        this.logoutAvailable = ParcelReader.readBoolean(in);
	}
	
	@Override
	public int describeContents() {
		// 0 tells Android that the parcelled data contains no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue records a type tag before each value, so null Strings, Longs and Booleans
		// come back as null. The order of writes here defines the layout that the Parcel
		// constructor reads.
		dest.writeValue(this.id);
		// Nested Parcelables are written with flags 0 regardless of the flags passed in;
		// writeParcelable also stores the class name, or a null marker when the field is null.
		dest.writeParcelable(this.type, 0);
		dest.writeValue(this.email);
		dest.writeParcelable(this.avatars, 0);
		dest.writeParcelable(this.gender, 0);
		dest.writeValue(this.firstName);
		dest.writeValue(this.lastName);
		dest.writeValue(this.middleName);
		dest.writeValue(this.displayName);
		dest.writeValue(this.phone);
		dest.writeValue(this.birthDate);
		dest.writeValue(this.hasPassword);
		dest.writeValue(this.emailConfirmed);
		dest.writeValue(this.phoneConfirmed);
		dest.writeParcelable(this.paymentMethods, 0);
		ParcelReader.writeHashMap(dest,this.preferences);
		dest.writeValue(this.externalUserId);
		dest.writeValue(this.externalSessionId);
		dest.writeValue(this.profileUrl);
		dest.writeParcelable(this.lastDevice, 0);
		dest.writeParcelable(this.devices, 0);
		dest.writeValue(this.follower);
		dest.writeValue(this.following);
		dest.writeParcelable(this.followers, 0);
		dest.writeParcelable(this.followings, 0);
		dest.writeParcelable(this.offers, 0);
		dest.writeParcelable(this.multiSubscriptions, 0);
		dest.writeParcelable(this.billingAccounts, 0);
		dest.writeParcelable(this.purchases, 0);
		dest.writeParcelable(this.refills, 0);
		dest.writeParcelable(this.authAccounts, 0);
		dest.writeValue(this.moviePlaybackAllowed);
		dest.writeValue(this.moviePurchaseAllowed);
		dest.writeValue(this.trailerPlaybackAllowed);
		dest.writeValue(this.logoutAvailable);
	}
	
	/**
	 * Android looks this field up by the exact name CREATOR when unparcelling a User, including
	 * inside UserList's readTypedList.
	 */
	public static final Parcelable.Creator CREATOR = new UserCreator();
	
	//////////////////////////////// clone
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone already copies every field into u shallowly. The assignments below set the
		// same references again, so nested lists, the preferences map and the devices stay shared
		// with this user.
		User u = (User) super.clone();
		
		u.id = this.id;
		u.type = this.type;
		u.email = this.email;
		
		u.avatars = this.avatars;
		u.gender = this.gender;
		
		u.firstName = this.firstName;
		u.lastName = this.lastName;
		u.middleName = this.middleName;
		u.displayName = this.displayName;
		
		u.phone = this.phone;
		
		u.birthDate = this.birthDate;
		
		u.hasPassword = this.hasPassword;
		
		u.emailConfirmed = this.emailConfirmed;
		u.phoneConfirmed = this.phoneConfirmed;
		
		u.paymentMethods = this.paymentMethods;
		u.preferences = this.preferences;
		
		u.externalUserId = this.externalUserId;
		u.externalSessionId = this.externalSessionId;
		u.profileUrl = this.profileUrl;
		
		u.lastDevice = this.lastDevice;
		u.devices = this.devices;
		
		u.follower = this.follower;
		u.following = this.following;
		
		u.followers = this.followers;
		u.followings = this.followings;
		
		u.offers = this.offers;
		
		u.multiSubscriptions = this.multiSubscriptions;
		
		u.billingAccounts = this.billingAccounts;
		u.purchases = this.purchases;
		u.refills = this.refills;
		u.authAccounts = this.authAccounts;
		
		u.moviePlaybackAllowed = this.moviePlaybackAllowed;
		u.moviePurchaseAllowed = this.moviePurchaseAllowed;
		u.trailerPlaybackAllowed = this.trailerPlaybackAllowed;
		u.logoutAvailable = this.logoutAvailable;
		
		// The result is a second shallow copy from Object.clone, holding the same field values as
		// this user.
		return super.clone();
	}
	
	///////////////////////////// toString
	
	// Maps each requested property to its current value, in the set's order.
	private Map buildPropertyMap(EnumSet<UserProp> props) {
		// LinkedHashMap keeps insertion order, which follows the EnumSet's iteration order, that
		// is, UserProp declaration order. Each prop matched by a case gets a key even when its
		// value is null; a UserProp constant with no case here gets no entry.
		Map<UserProp, Object> map = new LinkedHashMap<UserProp, Object>();
		for (UserProp p : props) {
			switch (p) {
			case ID:
				map.put(p, this.id);
				break;
			case TYPE:
				map.put(p, this.type);
				break;
			case EMAIL:
				map.put(p, this.email);
				break;
			case AVATARS:
				map.put(p, this.avatars);
				break;
			case GENDER:
				map.put(p, this.gender);
				break;
			case FIRST_NAME:
				map.put(p, this.firstName);
				break;
			case LAST_NAME:
				map.put(p, this.lastName);
				break;
			case MIDDLE_NAME:
				map.put(p, this.middleName);
				break;
			case DISPLAY_NAME:
				map.put(p, this.displayName);
				break;
			case PHONE:
				map.put(p, this.phone);
				break;
			case BIRTH_DATE:
				map.put(p, this.birthDate);
				break;				
			case HAS_PASSWORD:
				map.put(p, this.hasPassword);
				break;
			case EMAIL_CONFIRMED:
				map.put(p, this.emailConfirmed);
				break;
			case PHONE_CONFIRMED:
				map.put(p, this.phoneConfirmed);
				break;
			case PAYMENT_METHODS:
				map.put(p, this.paymentMethods);
				break;
			// PRERFERENCES is the constant's name as declared in UserProp; it maps to the
			// preferences field.
			case PRERFERENCES:
				map.put(p, this.preferences);
				break;
			case EXTERNAL_USER_ID:
				map.put(p, this.externalUserId);
				break;
			case EXTERNAL_SESSION_ID:
				map.put(p, this.externalSessionId);
				break;
			case PROFILE_URL:
				map.put(p, this.profileUrl);
				break;
			case LAST_DEVICE:
				map.put(p, this.lastDevice);
				break;
			case DEVICES:
				map.put(p, this.devices);
				break;
			case FOLLOWER:
				map.put(p, this.follower);
				break;
			case FOLLOWING:
				map.put(p, this.following);
				break;
			case FOLLOWERS:
				map.put(p, this.followers);
				break;
			case FOLLOWINGS:
				map.put(p, this.followings);
				break;
			case OFFERS:
				map.put(p, this.offers);
				break;
			case MULTI_SUBSCRIPTIONS:
				map.put(p, this.multiSubscriptions);
				break;				
			case BILLING_ACCOUNTS:
				map.put(p, this.billingAccounts);
				break;
			case PURCHASES:
				map.put(p, this.purchases);
				break;
			case REFILLS:
				map.put(p, this.refills);
				break;
			case AUTH_ACCOUNTS:
				map.put(p, this.authAccounts);
				break;
			case MOVIE_PLAYBACK_ALLOWED:
				map.put(p, this.moviePlaybackAllowed);
				break;				
			case MOVIE_PURCHASE_ALLOWED:
				map.put(p, this.moviePurchaseAllowed);
				break;				
			case TRAILER_PLAYBACK_ALLOWED:
				map.put(p, this.trailerPlaybackAllowed);
				break;				
			case LOGOUT_AVAILABLE:
				map.put(p, this.logoutAvailable);
				break;				
			}
		}
		return map;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Output opens with "<(User)"; for a user with nothing set, no pairs follow and the result
		// is "<(User)>".
		builder.append("<(").append("User").append(")");
		// allOf requests every UserProp, so a new constant shows up in toString once
		// buildPropertyMap has a case for it.
		Map props = buildPropertyMap(EnumSet.allOf(UserProp.class));
		for (Object prop : props.keySet()) {
			Object value = props.get(prop);
			// Null values are skipped, so only set fields print. Each appears as a space, the
			// prop's getKey() result, "=", and the value's own toString, which for nested lists is
			// their toString.
			if (value != null)
				builder.append(" ").append(((UserProp) prop).getKey()).append("=").append(value);
		}
		builder.append(">");
		return builder.toString();
	}
}
