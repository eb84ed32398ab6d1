/*
 * Reacts to a playback status being sent: when the holder's status is exactly "PAUSE" it starts a
 * SendPlaybackStatusEventJob, and for any other status, including null, it does nothing. create
 * and invoke both make a fresh instance for the same holder, and invoke runs its body immediately
 * and returns Unit.
 */
package app.player.behaviour;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl.SendPlaybackStatus;

import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl$sendPlaybackStatusEvent$1$1$2", f = "PlayerHolderDelegateImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: PlayerHolderDelegateImpl.kt */

public final class PauseStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SendPlaybackStatus holder;

    public PauseStatusContinuation(SendPlaybackStatus sendPlaybackStatus, Continuation $completion) {
        super(2, $completion);
        this.holder = sendPlaybackStatus;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PauseStatusContinuation(this.holder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        PauseStatusContinuation statusContinuation = new PauseStatusContinuation(this.holder, completion);
        Unit unit = Unit.INSTANCE;
        statusContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The strings are compared with equals, so case matters: "pause" or "Pause" starts
        // nothing.
        if (Intrinsics.areEqual(this.holder.status, "PAUSE")) {
            // The job is launched in a new scope on the IO dispatcher and is not awaited, so this
            // body returns at once and the job is not tied to the caller's coroutine scope or its
            // cancellation.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendPlaybackStatusEventJob(this, null));
        }
        return Unit.INSTANCE;
    }
}
