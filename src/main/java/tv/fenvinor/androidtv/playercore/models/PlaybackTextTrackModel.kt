/*
 * Describes one subtitle track, including its source URL and whether it is forced. It parcels its
 * seven fields in declaration order so CREATOR can read them back.
 */
package tv.fenvinor.androidtv.playercore.models

import android.os.Parcel
import android.os.Parcelable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

data class PlaybackTextTrackModel(
    val id: String,
    val url: String,
    val forced: Boolean,
    val language: ContentLanguage,
    val title: String = "",
    val shortTitle: String = "",
    val mimeType: MimeType
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(url)
    // forced is stored as an int, 1 for true and 0 for false, and the reader treats any nonzero
    // value as true.
    parcel.writeInt(if (forced) 1 else 0)
    parcel.writeString(language.name)
    parcel.writeString(title)
    parcel.writeString(shortTitle)
    parcel.writeString(mimeType.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PlaybackTextTrackModel> = object : Parcelable.Creator<PlaybackTextTrackModel> {
      override fun createFromParcel(parcel: Parcel): PlaybackTextTrackModel {
        // Reads mirror the write order. Language and MIME type are restored through enum valueOf,
        // which throws on names the enum lacks.
        return PlaybackTextTrackModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            ContentLanguage.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            MimeType.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<PlaybackTextTrackModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
