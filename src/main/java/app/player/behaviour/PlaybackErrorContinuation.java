/*
 * Handles a failure in the flow that prepares playback: the error is logged with Timber and then
 * handed to the owning behaviour's onPlaybackError with a null second argument. invoke takes the
 * flow collector, the throwable and a continuation, stores the throwable on a fresh instance and
 * runs invokeSuspend on it directly.
 */
package app.player.behaviour;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.CommonPlayerBehaviourDelegate$preparePlayback$1$1", f = "CommonPlayerBehaviourDelegate.kt", l = {}, m = "invokeSuspend")
/* compiled from: CommonPlayerBehaviourDelegate.kt */

public final class PlaybackErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Filled in by invoke before invokeSuspend runs; a new instance for each failure keeps
    // separate errors from sharing this field.
    public Object error;
    public final BasePlayerBehaviour owner;

    public PlaybackErrorContinuation(BasePlayerBehaviour playbackErrorOwner, Continuation $completion) {
        super(3, $completion);
        this.owner = playbackErrorOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        PlaybackErrorContinuation errorContinuation = new PlaybackErrorContinuation(this.owner, continuation);
        errorContinuation.error = throwable;
        Unit unit = Unit.INSTANCE;
        // Unlike the playback-state error handler, this calls invokeSuspend rather than repeating
        // its body, so the logging and error steps live in one place.
        errorContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable it = (Throwable) this.error;
        Timber.e(it);
        // Error state is set after logging, so observers see an error that is already recorded;
        // it goes through the behaviour's error converters, as the player's own errors do.
        this.owner.onPlaybackError(it, null);
        return Unit.INSTANCE;
    }
}
