package app.player.tracks2;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

import java.util.Objects;

import r3.c.a.b.i2.t0;
import r3.c.a.b.m2.k;
import r3.c.a.b.m2.w;
import r3.c.a.b.w0;

import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

/**
 * Maps a text track model to a single-sample subtitle media source loaded through the captured
 * data source factory.
 */
public final class TextTrackMediaSourceFactory extends Lambda implements Function1 {
    public final /* synthetic */ k.a $dataSourceFactory;

    public TextTrackMediaSourceFactory(k.a aVar) {
        super(1);
        this.$dataSourceFactory = aVar;
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        PlaybackTextTrackModel playbackTextTrackModel = (PlaybackTextTrackModel) obj;
        Intrinsics.e(playbackTextTrackModel, "it");
        k.a dataSourceFactory = this.$dataSourceFactory;
        Intrinsics.e(playbackTextTrackModel, "$this$createMediaSource");
        Intrinsics.e(dataSourceFactory, "dataSourceFactory");
        String trackId = playbackTextTrackModel.getId();
        // A null language throws here. Its enum name is used as the language of the format.
        String languageName = playbackTextTrackModel.getLanguage().name();
        // Subtitle format: SubRip text with no selection flags
        Format.b formatBuilder = new Format.b();
        formatBuilder.a = trackId;
        formatBuilder.c = languageName;
        // Selection flags of 0 mean the track is neither default nor forced, so the player picks
        // it only when asked to.
        formatBuilder.d = 0;
        // The MIME type is fixed to SubRip whatever format the URL serves.
        formatBuilder.k = "application/x-subrip";
        Format format = formatBuilder.a();
        Intrinsics.d(format, "Format.createTextSampleF\u2026SUBRIP, 0, language.name)");
        t0.b sourceFactory = new t0.b(dataSourceFactory);
        Uri uri = Uri.parse(playbackTextTrackModel.getUrl());
        String formatId = format.g;
        // Both branches give formatId, so a null id stays null.
        String sourceTrackId = formatId == null ? null : formatId;
        String sampleMimeType = format.r;
        // Cannot fail here, since the MIME type was set just above.
        Objects.requireNonNull(sampleMimeType);
        String formatLanguage = format.i;
        int selectionFlags = format.j;
        w0.h subtitle = new w0.h(uri, sampleMimeType, formatLanguage, selectionFlags);
        k.a factoryDataSource = sourceFactory.a;
        w loadErrorPolicy = sourceFactory.b;
        boolean treatErrorsAsEnd = sourceFactory.c;
        // The duration is set to Long.MIN_VALUE + 1, the library's TIME_UNSET value, so the source
        // does not report a known length.
        t0 mediaSource = new t0(sourceTrackId, subtitle, factoryDataSource, -9223372036854775807L, loadErrorPolicy, treatErrorsAsEnd, null, null);
        Intrinsics.d(mediaSource, "SingleSampleMediaSource.\u2026textFormat, C.TIME_UNSET)");
        return mediaSource;
    }
}
