/*
 * Holds the DRM scheme and licence request data for playback, written to a Parcel as four strings
 * in declaration order.
 */
package tv.fenvinor.androidtv.playercore.models

import android.os.Parcel
import android.os.Parcelable
import ru.fenvinor.sdk.domain.entity.player.DrmType

data class PlaybackDrmInfoModel(
    val drmType: DrmType,
    val licenceUrl: String,
    val licenseId: String = "",
    val licenceData: String = ""
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(drmType.name)
    parcel.writeString(licenceUrl)
    parcel.writeString(licenseId)
    parcel.writeString(licenceData)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PlaybackDrmInfoModel> = object : Parcelable.Creator<PlaybackDrmInfoModel> {
      override fun createFromParcel(parcel: Parcel): PlaybackDrmInfoModel {
        // Arguments are read in the order writeToParcel wrote them. The DRM type is rebuilt by
        // enum name, so an unknown name throws IllegalArgumentException.
        return PlaybackDrmInfoModel(DrmType.valueOf(parcel.readString()!!), parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<PlaybackDrmInfoModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
