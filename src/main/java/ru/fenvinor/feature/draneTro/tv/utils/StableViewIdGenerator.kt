/*
 * Wraps a map of integer pairs as a Parcelable, so it can be written into a Parcel and later
 * rebuilt with the same entries.
 */
package ru.fenvinor.feature.draneTro.tv.utils

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

class StableViewIdGenerator(val idsCache: MutableMap<Int, Int> = mutableMapOf()) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StableViewIdGenerator> {
            override fun createFromParcel(parcel: Parcel): StableViewIdGenerator {
                val size = parcel.readInt()
                // A LinkedHashMap sized to the stored count keeps the entries in the order they
                // were written.
                val map = LinkedHashMap<Int, Int>(size)
                repeat(size) {
                    map[parcel.readInt()] = parcel.readInt()
                }
                return StableViewIdGenerator(map)
            }

            override fun newArray(size: Int): Array<StableViewIdGenerator?> = arrayOfNulls(size)
        }

        fun create() = StableViewIdGenerator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the count, then each key followed by its value; createFromParcel reads in this
        // exact order, so both sides must change together.
        parcel.writeInt(idsCache.size)
        idsCache.forEach { (key, value) ->
            parcel.writeInt(key)
            parcel.writeInt(value)
        }
    }
}
