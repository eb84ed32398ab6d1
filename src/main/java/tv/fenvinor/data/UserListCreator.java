/*
 * Rebuilds a UserList from a Parcel through UserList's Parcel constructor and makes typed UserList
 * arrays, serving as UserList.CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new UserList(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new UserList[size];
	}
}
