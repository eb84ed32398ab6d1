/*
 * Bundles a stream URL and MIME type with optional DRM info, default tracks and track lists. Each
 * nested model is parceled through its own writeToParcel and CREATOR. A 1/0 presence flag comes
 * before each nullable part and a size comes before each list. createFromParcel consumes these
 * markers in exactly the order writeToParcel emits them.
 */
package tv.fenvinor.androidtv.playercore.models

import android.os.Parcel
import android.os.Parcelable
import ru.fenvinor.sdk.domain.entity.MimeType

data class PlaybackModel(
    val url: String,
    val mimeType: MimeType,
    val drmInfo: PlaybackDrmInfoModel? = null,
    val defaultAudioTrack: PlaybackAudioTrackModel? = null,
    val defaultTextTrack: PlaybackTextTrackModel? = null,
    val subtitles: List<PlaybackTextTrackModel> = emptyList(),
    val audioTracks: List<PlaybackAudioTrackModel> = emptyList()
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    parcel.writeString(mimeType.name)
    // A 1 means a nested model follows. A 0 means nothing more is written for this field, so the
    // reader must check the flag before parsing.
    if (drmInfo != null) {
      parcel.writeInt(1)
      drmInfo.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    if (defaultAudioTrack != null) {
      parcel.writeInt(1)
      defaultAudioTrack.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    if (defaultTextTrack != null) {
      parcel.writeInt(1)
      defaultTextTrack.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }

    // The size prefix tells the reader how many entries to parse. An empty list writes only 0.
    parcel.writeInt(subtitles.size)
    subtitles.forEach { it.writeToParcel(parcel, 0) }

    parcel.writeInt(audioTracks.size)
    audioTracks.forEach { it.writeToParcel(parcel, 0) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PlaybackModel> = object : Parcelable.Creator<PlaybackModel> {
      override fun createFromParcel(parcel: Parcel): PlaybackModel {
        val url = parcel.readString()!!
        val mimeType = MimeType.valueOf(parcel.readString()!!)
        // Any nonzero flag counts as present, which matches the 1 written for non-null fields.
        val drmInfo = if (parcel.readInt() != 0) PlaybackDrmInfoModel.CREATOR.createFromParcel(parcel) else null
        val defaultAudioTrack = if (parcel.readInt() != 0) PlaybackAudioTrackModel.CREATOR.createFromParcel(parcel) else null
        val defaultTextTrack = if (parcel.readInt() != 0) PlaybackTextTrackModel.CREATOR.createFromParcel(parcel) else null
        val subtitlesCount = parcel.readInt()
        // The capacity comes from the count. For example, a count of 2 makes repeat parse two text
        // tracks back to back.
        val subtitles = ArrayList<PlaybackTextTrackModel>(subtitlesCount)
        repeat(subtitlesCount) {
          subtitles.add(PlaybackTextTrackModel.CREATOR.createFromParcel(parcel))
        }
        val audioTracksCount = parcel.readInt()
        val audioTracks = ArrayList<PlaybackAudioTrackModel>(audioTracksCount)
        repeat(audioTracksCount) {
          audioTracks.add(PlaybackAudioTrackModel.CREATOR.createFromParcel(parcel))
        }
        return PlaybackModel(url, mimeType, drmInfo, defaultAudioTrack, defaultTextTrack, subtitles, audioTracks)
      }

      override fun newArray(size: Int): Array<PlaybackModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
