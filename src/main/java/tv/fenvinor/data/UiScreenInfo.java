/*
 * Holds per-screen display state (four nullable hide flags for indicators, two element relations,
 * an attribute map, a startup-screen list and landing collection info) and moves it across an
 * Android Parcel. writeToParcel and the Parcel constructor form a pair that must write and read
 * the same fields in the same order, so adding a field means changing both at the same position.
 * Setters and getters store and return the very objects passed in, so callers share them with this
 * instance.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.fenvinor.util.ParcelReader;

/**
 A container class for the UI screen's state variables.
 */
public class UiScreenInfo implements Parcelable {

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances from a Parcel, for
	 * example when readParcelable is called with this class, so renaming it breaks unparceling.
	 */
	@SuppressWarnings({"unused"})
	public static final Parcelable.Creator CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel src) {
			return new UiScreenInfo(src);
		}

		@Override
		public Object[] newArray(int size) {
			// Returning a UiScreenInfo array rather than a plain Object array lets typed array
			// reads of this class succeed.
			return new UiScreenInfo[size];
		}
	};

	// Flag determining whether 3D indicator(s) are hidden or not
	private Boolean mHide3dIndicator;
	// Flag determining whether HD indicator(s) are hidden or not
	private Boolean mHideHdIndicator;
	// Flag determining whether (unseen) novelty indicator is hidden or not
	private Boolean mHideNoveltyIndicator;
	// Flag determining whether new ANNOUNCES indicator should be hidden or not
	private Boolean mHideAnnounceIndicator;

	// Main relation information of an element
	private ElementRelation mElementRelation;
	// Alternative relation information of an element
	private ElementRelation mAltElementRelation;


	// Optional attributes
	private HashMap mAttributes;
    // Startup screens listed for the element (if any)
    private List mStartupScreens;

 	private LandingCollectionInfo mLandingCollectionInfo;

	public UiScreenInfo() {
	}


	/**
	 Restores the state written by {@link #writeToParcel}.
	 */
	@SuppressWarnings({"UnusedDeclaration"})
	public UiScreenInfo(Parcel src) {
		// Reads must follow writeToParcel exactly: the 3D, HD, novelty and announce flags, then
		// the main and alternative relations, the attributes, the startup screens and the landing
		// info. Any mismatch shifts every later read onto the wrong data.
		mHide3dIndicator = ParcelReader.readBoolean(src);
		mHideHdIndicator = ParcelReader.readBoolean(src);
		mHideNoveltyIndicator = ParcelReader.readBoolean(src);
		mHideAnnounceIndicator = ParcelReader.readBoolean(src);

		// A relation written as null reads back as null, so both relations stay optional.
		mElementRelation = src.readParcelable(ElementRelation.class.getClassLoader());
		mAltElementRelation = src.readParcelable(ElementRelation.class.getClassLoader());

		mAttributes = ParcelReader.readHashMap(src);
        // readList fills an existing list, so one is created first. A list written as null comes
        // back empty, so after unparceling this field is not null even if it was null before
        // writing.
        mStartupScreens = new ArrayList();
        src.readList(mStartupScreens, List.class.getClassLoader());
		mLandingCollectionInfo =
				src.readParcelable(LandingCollectionInfo.class.getClassLoader());
	}


	@Override
	public int describeContents() {
		// Zero means the parceled content carries no file descriptors.
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each Boolean with its type, so null survives the round trip and stays
		// distinct from false.
		dest.writeValue(mHide3dIndicator);
		dest.writeValue(mHideHdIndicator);
		dest.writeValue(mHideNoveltyIndicator);
		dest.writeValue(mHideAnnounceIndicator);

		// Flag 0 passes no special write flags to the nested parcelables.
		dest.writeParcelable(mElementRelation, 0);
		dest.writeParcelable(mAltElementRelation, 0);

		// Written through the same helper class the constructor reads with, so the map's encoding
		// stays symmetric.
		ParcelReader.writeHashMap(dest, mAttributes);
        dest.writeList(mStartupScreens);
		dest.writeParcelable(mLandingCollectionInfo, 0);
	}


	/* +++++ GETTERS AND SETTERS +++++ */

	@SuppressWarnings({"UnusedDeclaration"})
	public final void setHide3dIndicator(Boolean hide3dIndicator) {
		this.mHide3dIndicator = hide3dIndicator;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setHideHdIndicator(Boolean hideHdIndicator) {
		this.mHideHdIndicator = hideHdIndicator;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setHideNoveltyIndicator(Boolean hideNoveltyIndicator) {
		this.mHideNoveltyIndicator = hideNoveltyIndicator;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setHideAnnounceIndicator(Boolean hideAnnounceIndicator) {
		this.mHideAnnounceIndicator = hideAnnounceIndicator;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setAttributes(HashMap attributes) {
		// Stores the caller's map itself, so later changes to it show in this object and in what
		// gets parceled.
		this.mAttributes = attributes;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final HashMap getAttributes() {
		return mAttributes;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final ElementRelation getElementRelation() {
		return mElementRelation;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setElementRelation(ElementRelation elementRelation) {
		mElementRelation = elementRelation;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final ElementRelation getAltElementRelation() {
		return mAltElementRelation;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final void setAltElementRelation(ElementRelation altElementRelation) {
		mAltElementRelation = altElementRelation;
	}


    @SuppressWarnings({"UnusedDeclaration"})
    public final List getStartupScreens() {
        return mStartupScreens;
    }


    @SuppressWarnings({"UnusedDeclaration"})
    public final void setStartupScreens(List startupScreens) {
        // As with the attributes, the given list is kept by reference and may be null until the
        // next unparceling.
        this.mStartupScreens = startupScreens;
    }

	@SuppressWarnings({"UnusedDeclaration"})
	public final void setLandingCollectionInfo(LandingCollectionInfo landingCollectionInfo) {
		this.mLandingCollectionInfo = landingCollectionInfo;
	}


	@SuppressWarnings({"UnusedDeclaration"})
	public final LandingCollectionInfo getLandingCollectionInfo() {
		return mLandingCollectionInfo;
	}



	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Only non-null fields are printed, and the two element relations are never included.
		sb.append("<(UiScreenInfo)");

		if (mHide3dIndicator != null) {
			sb.append(" mHide3dIndicator=").append(mHide3dIndicator);
		}
		if (mHideHdIndicator != null) {
			sb.append(" mHideHdIndicator=").append(mHideHdIndicator);
		}
		if (mHideNoveltyIndicator != null) {
			sb.append(" mHideNoveltyIndicator=").append(mHideNoveltyIndicator);
		}
		if (mHideAnnounceIndicator != null) {
			sb.append(" mHideAnnounceIndicator=").append(mHideAnnounceIndicator);
		}
		if (mAttributes != null) {
			sb.append(" mAttributes=").append(mAttributes);
		}
        if (mStartupScreens != null) {
            sb.append(" mStartupScreens=").append(mStartupScreens);
        }
		if (mLandingCollectionInfo != null) {
			sb.append(" mLandingCollectionInfo=").append(mLandingCollectionInfo);
		}

		sb.append(">");
		return sb.toString();
	}
}
