/*
 * Turns one PlaybackTextTrackModel into a SingleSampleMediaSource for SubRip subtitles. It builds
 * a Format holding the track id, the language enum name and the SubRip MIME type, then reads those
 * values back into a MediaItem.Subtitle for the track URL. The source itself comes from a factory
 * over the stored DataSource.Factory.
 */
package app.player.tracks2;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

import java.util.Objects;

import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.MediaItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

public final class TextTrackMediaSourceFactory extends Lambda implements Function1 {
    public final /* synthetic */ DataSource.Factory $dataSourceFactory;

    public TextTrackMediaSourceFactory(DataSource.Factory aVar) {
        super(1);
        this.$dataSourceFactory = aVar;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        PlaybackTextTrackModel playbackTextTrackModel = (PlaybackTextTrackModel) obj;
        Intrinsics.checkNotNullParameter(playbackTextTrackModel, "it");
        DataSource.Factory dataSourceFactory = this.$dataSourceFactory;
        Intrinsics.checkNotNullParameter(playbackTextTrackModel, "$this$createMediaSource");
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        String trackId = playbackTextTrackModel.getId();
        // A null language throws at name(), before any Format is built.
        String languageName = playbackTextTrackModel.getLanguage().name();
        // Subtitle format: SubRip text with no selection flags
        Format.Builder formatBuilder = new Format.Builder();
        formatBuilder.setId(trackId);
        formatBuilder.setLanguage(languageName);
        // Zero sets no selection flag, so the subtitle is marked neither default nor forced.
        formatBuilder.setSelectionFlags(0);
        // The MIME type is fixed here, so every source built by this class is treated as SubRip.
        formatBuilder.setSampleMimeType("application/x-subrip");
        Format format = formatBuilder.build();
        Intrinsics.checkNotNullExpressionValue(format, "Format.createTextSampleF\u2026SUBRIP, 0, language.name)");
        SingleSampleMediaSource.Factory sourceFactory = new SingleSampleMediaSource.Factory(dataSourceFactory);
        // Uri.parse does not validate the string, so an empty or malformed URL still yields a Uri
        // at this point.
        Uri uri = Uri.parse(playbackTextTrackModel.getUrl());
        String formatId = format.id;
        String sourceTrackId = formatId == null ? null : formatId;
        String sampleMimeType = format.sampleMimeType;
        // The MIME type was set just above, so this check cannot fail for a Format built here.
        Objects.requireNonNull(sampleMimeType);
        String formatLanguage = format.language;
        int selectionFlags = format.selectionFlags;
        MediaItem.Subtitle subtitle = new MediaItem.Subtitle(uri, sampleMimeType, formatLanguage, selectionFlags);
        // The duration passed is C.TIME_UNSET, which equals Long.MIN_VALUE + 1 and marks the
        // length as unknown; the source also takes the format's id as its track id.
        SingleSampleMediaSource mediaSource = sourceFactory.setTrackId(sourceTrackId).createMediaSource(subtitle, -9223372036854775807L);
        Intrinsics.checkNotNullExpressionValue(mediaSource, "SingleSampleMediaSource.\u2026textFormat, C.TIME_UNSET)");
        return mediaSource;
    }
}
