/*
 * Decides what happens once playback has been prepared for a playable. With playback active it
 * plays the data source's trailer: it builds a PlaybackModel from the trailer's URL and MIME type,
 * completes the error events and creates the player. It closes with a PlaybackException when there
 * is no trailer or no player. Otherwise it only signals readiness, plays the asset at once, or
 * posts the playable to eventsLiveData, depending on the item's autoStart flag, the continue-watch
 * mode and the start time.
 */
package app.player.behaviour;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.MimeType;
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem;
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse;

import tv.fenvinor.androidtv.playercore.exceptions.PlaybackException;
import tv.fenvinor.androidtv.playercore.models.PlaybackModel;

import app.domain.media.MediaItem;
import app.payment.products.presentation.items.PlaybackHelpersKt;
import app.preset.JsonCodec;
import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.CommonPlayerBehaviourDelegate$handlePlaybackPrepared$1", f = "CommonPlayerBehaviourDelegate.kt", l = {}, m = "invokeSuspend")
/* compiled from: CommonPlayerBehaviourDelegate.kt */

public final class PlaybackPreparedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePlayerBehaviour delegate;
    // The playable captured at launch. The autoStart check and the start-time check read this
    // field, while assets are loaded from the behaviour's own playable field.
    public final MediaItem playable;

    public PlaybackPreparedContinuation(BasePlayerBehaviour basePlayerBehaviour, MediaItem mediaItem, Continuation $completion) {
        super(2, $completion);
        this.delegate = basePlayerBehaviour;
        this.playable = mediaItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PlaybackPreparedContinuation(this.delegate, this.playable, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new PlaybackPreparedContinuation(this.delegate, this.playable, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure($result);
        String mimeType;
        MimeType type;
        if (this.delegate.isPlaybackActive()) {
            TrailerResponse trailer = this.delegate.dataProvider.getTrailer();
            Objects.requireNonNull(this.delegate);
            if (trailer != null) {
                // The MIME type falls back to MimeType.UNKNOWN when the trailer gives null or a
                // blank string such as "  ", or when decoding yields null. A non-blank value is
                // decoded through the shared JSON codec with MimeType's deserializer. Both track
                // lists are empty, so no audio or text tracks are attached.
                this.delegate.playbackModel = new PlaybackModel(trailer.getUrl(),
                        (type = (mimeType = trailer.getMimeType()) != null
                        && (!StringsKt.isBlank(mimeType) ? mimeType : null) != null ? JsonCodec.getJson().decodeFromString(MimeType.deserializer, mimeType)
                        : null) == null ? MimeType.UNKNOWN : type, null, null, null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
                CommonExtensionsKt.completeState(this.delegate.errorEvents);
                // Only a non-null player ends this branch; a null result falls through to the same
                // error close used when there is no trailer.
                if (this.delegate.createPlayer() != null) {
                    return unit;
                }
            }
            PlaybackHelpersKt.closeWithError(this.delegate, new PlaybackException(1005), null);
        } else {
            // A movie with autoStart off loads no asset here: only the ready listener, if set, is
            // told, and a null listener means nothing happens.
            if (this.playable instanceof MoviePlayableItem && !((MoviePlayableItem) this.playable).autoStart) {
                Function0<Unit> listener = this.delegate.onReadyListener;
                if (listener != null) {
                    Unit invoke = listener.invoke();
                }
                return unit;
            }
            BasePlayerBehaviour basePlayerBehaviour;
            // This branches on the mode's ordinal, so reordering the mode enum's constants changes
            // which branch runs; ordinals above 2 do nothing.
            switch (this.delegate.continueWatchMode.ordinal()) {
                case 0: {
                    // Mode 0 clears watchFromStart and mode 1 sets it before the same asset load,
                    // so the two modes differ only in that flag.
                    this.delegate.watchFromStart = false;
                    PlaybackDataSource dataProvider = this.delegate.dataProvider;
                    if (dataProvider != null) {
                        this.delegate.playAsset(dataProvider.loadAsset(this.delegate.playable, null));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataProvider");
                        throw null;
                    }
                }
                case 1: {
                    this.delegate.watchFromStart = true;
                    PlaybackDataSource dataProvider2 = this.delegate.dataProvider;
                    if (dataProvider2 != null) {
                        this.delegate.playAsset(dataProvider2.loadAsset(this.delegate.playable, null));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataProvider");
                        throw null;
                    }
                }
                case 2: {
                    // With a start time of 0 or less the asset plays at once and watchFromStart is
                    // left as it was. A start time of 120000, for example, instead posts the
                    // playable to eventsLiveData and plays nothing here.
                    if (this.playable.getStartTime() <= 0L) {
                        basePlayerBehaviour = this.delegate;
                        PlaybackDataSource dataProvider3 = this.delegate.dataProvider;
                        if (dataProvider3 != null) {
                            basePlayerBehaviour.playAsset(dataProvider3.loadAsset(this.delegate.playable, null));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dataProvider");
                            throw null;
                        }
                    }
                    this.delegate.eventsLiveData.postValue(this.playable);
                    break;
                }
            }
        }
        return unit;
    }
}
