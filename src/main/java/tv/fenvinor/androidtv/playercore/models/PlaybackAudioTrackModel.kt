/*
 * Describes one audio track. It flattens the track to a Parcel as five strings, storing the enums
 * by name, and CREATOR reads them back in the same order.
 */
package tv.fenvinor.androidtv.playercore.models

import android.os.Parcel
import android.os.Parcelable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

data class PlaybackAudioTrackModel(
    val id: String,
    val language: ContentLanguage,
    val title: String = "",
    val shortTitle: String = "",
    val mimeType: MimeType
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    // Enums travel as their names. On read, valueOf throws if the receiving enum lacks that name.
    parcel.writeString(language.name)
    parcel.writeString(title)
    parcel.writeString(shortTitle)
    parcel.writeString(mimeType.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PlaybackAudioTrackModel> = object : Parcelable.Creator<PlaybackAudioTrackModel> {
      override fun createFromParcel(parcel: Parcel): PlaybackAudioTrackModel {
        // Reads must follow writeToParcel's order exactly. A null string fails the !! check with a
        // NullPointerException.
        return PlaybackAudioTrackModel(
            parcel.readString()!!,
            ContentLanguage.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            MimeType.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<PlaybackAudioTrackModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
