/*
 * Two mappers that copy an SDK audio or subtitle track model into the player core's playback
 * model. Each adds a display label taken from the language enum name, as returned by
 * StringsKt.capitalize. For example, a name eng becomes Eng, while a name whose first letter is
 * already upper case stays as it is.
 */
package app.player.tracks2;

import android.annotation.SuppressLint;

import ru.fenvinor.sdk.domain.oldEntity.model.AudioTrackModel;
import ru.fenvinor.sdk.domain.oldEntity.model.SubtitleTrackModel;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

public abstract class TrackModelMappers {
    /**
     * capitalize uses the default locale, which the DefaultLocale lint check would flag; this
     * annotation suppresses that warning.
     */
    @SuppressLint("DefaultLocale")
    public static final PlaybackAudioTrackModel toPlaybackAudioTrack(AudioTrackModel audioTrackModel) {
        Intrinsics.checkNotNullParameter(audioTrackModel, "$this$toPlaybackAudioTrack");
        // The fourth argument is the language enum name after transformation by StringsKt.capitalize. A null
        // language throws.
        return new PlaybackAudioTrackModel(audioTrackModel.getId(), audioTrackModel.getLanguage(), audioTrackModel.getName(), StringsKt.capitalize(audioTrackModel.getLanguage().name()), audioTrackModel.getMimeType());
    }

    @SuppressLint("DefaultLocale")
    public static final PlaybackTextTrackModel toPlaybackTextTrack(SubtitleTrackModel subtitleTrackModel) {
        Intrinsics.checkNotNullParameter(subtitleTrackModel, "$this$toPlaybackTextTrack");
        // The arguments go in the order id, url, forced flag, language, name, capitalized label,
        // MIME type, and the label is built the same way as for audio tracks.
        return new PlaybackTextTrackModel(subtitleTrackModel.getId(), subtitleTrackModel.getUrl(), subtitleTrackModel.getForced(), subtitleTrackModel.getLanguage(), subtitleTrackModel.getName(), StringsKt.capitalize(subtitleTrackModel.getLanguage().name()), subtitleTrackModel.getMimeType());
    }
}
