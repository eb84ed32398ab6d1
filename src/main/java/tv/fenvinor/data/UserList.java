/*
 * Parcelable list of users holding a total count and the items inherited from BaseList. The count
 * is written first and the typed list second, and the Parcel constructor reads them back in that
 * order, rebuilding each User through User.CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import tv.fenvinor.util.ParcelReader;

public class UserList extends BaseList implements Parcelable {
	
	public UserList() {
		super();
	}
	
	public UserList (Parcel in) {
		this.totalCount = ParcelReader.readInteger(in);
		this.items = new ArrayList<User>();
		in.readTypedList(this.items, User.CREATOR);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.totalCount);
		dest.writeTypedList(this.items);
	}
	
	public static final Parcelable.Creator CREATOR = new UserListCreator();
	
}
