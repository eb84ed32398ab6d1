/*
 * Rebuilds a User from a Parcel through User's Parcel constructor and makes typed User arrays,
 * serving as User.CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new User(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new User[size];
	}
}
