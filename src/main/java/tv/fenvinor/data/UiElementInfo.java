package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

/**
 A container class for the UI element's state variables.
 */
public class UiElementInfo implements Parcelable {

	@SuppressWarnings({"unused"})
	public static final Parcelable.Creator CREATOR = new Creator() {
		@Override
		public Object createFromParcel(Parcel src) {
			return new UiElementInfo(src);
		}

		@Override
		public Object[] newArray(int size) {
			return new UiElementInfo[size];
		}
	};

	// Flag determining whether (unseen) novelty indicator is shown
	private Boolean mHideNoveltyIndicator;


	public UiElementInfo() {
	}


	/**
	 Restores the state written by {@link #writeToParcel}.
	 */
	@SuppressWarnings({"UnusedDeclaration"})
	public UiElementInfo(Parcel src) {
		// This read must stay in step with the single writeValue in writeToParcel; a field added
		// later needs a matching read and write in the same position.
		mHideNoveltyIndicator = ParcelReader.readBoolean(src);
	}


	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue keeps a null Boolean distinct from false, so "not set" survives the parcel.
		dest.writeValue(mHideNoveltyIndicator);
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<(UiElementInfo)");

		// A null flag is left out of the output so that unset state can be told apart from false.
		if (mHideNoveltyIndicator != null) {
			sb.append(" mUiShowNoveltyIndicator=").append(mHideNoveltyIndicator);
		}

		sb.append(">");
		return sb.toString();
	}
}
