/*
 * Parcelable saved state pairing a focus flag with the parent view's state. writeToParcel writes
 * the flag as an int and then superState, and CREATOR reads them back in that same order. Any
 * nonzero int is read back as focused.
 */
package ru.fenvinor.ui.common.models

import android.os.Parcel
import android.os.Parcelable

class FocusSavedState(
    var isFocused: Boolean = false,
    var superState: Parcelable?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFocused) 1 else 0)
        parcel.writeParcelable(superState, flags)
    }

    companion object CREATOR : Parcelable.Creator<FocusSavedState> {
        override fun createFromParcel(parcel: Parcel) =
            FocusSavedState(
                parcel.readInt() != 0,
                parcel.readParcelable(FocusSavedState::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<FocusSavedState>(size)
    }
}
