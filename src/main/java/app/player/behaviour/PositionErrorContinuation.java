/*
 * Reports a failure from the playback-position flow: the error and the URL of the owner's current
 * playback model go to the analytics tracker's reporter. invoke receives the flow collector, the
 * throwable and a continuation, stores the throwable on a fresh instance and runs invokeSuspend on
 * it.
 */
package app.player.behaviour;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl;

import tv.fenvinor.androidtv.playercore.models.PlaybackModel;

import app.analytics.AnalyticsTrackerImpl;
import app.analytics.transport.DrmErrorReporter;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl$sendPlaybackStatusPosition$1$1$1", f = "PlayerHolderDelegateImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: PlayerHolderDelegateImpl.kt */

public final class PositionErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend runs; each failure gets its own instance.
    public Object error;
    public final SendPlaybackStatusPositionJob owner;

    public PositionErrorContinuation(SendPlaybackStatusPositionJob sendPlaybackStatusPositionJob, Continuation $completion) {
        super(3, $completion);
        this.owner = sendPlaybackStatusPositionJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        PositionErrorContinuation errorContinuation = new PositionErrorContinuation(this.owner, continuation);
        errorContinuation.error = throwable;
        Unit unit = Unit.INSTANCE;
        errorContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable it = (Throwable) this.error;
        // The tracker is found through the owner's scDrm, and a null tracker stops at
        // requireNonNull with a NullPointerException, so nothing is reported.
        AnalyticsTrackerImpl tracker = PlayerHolderDelegateImpl.getAnalyticsTracker(this.owner.scDrm);
        PlaybackModel model = this.owner.generator;
        String playbackUrl;
        if (model != null) {
            playbackUrl = model.getUrl();
        } else {
            playbackUrl = null;
        }
        // The URL becomes an empty string both when there is no model and when the model has no
        // URL, so the reporter never receives null.
        if (playbackUrl == null) {
            playbackUrl = "";
        }
        Objects.requireNonNull(tracker);
        Intrinsics.checkNotNullParameter(it, "ex");
        // The tracker's reporter must be a DrmErrorReporter; any other type makes the cast below
        // throw ClassCastException.
        Intrinsics.checkNotNullParameter(playbackUrl, "url");
        ((DrmErrorReporter) tracker.reporter).reportError(it, playbackUrl);
        return Unit.INSTANCE;
    }
}
