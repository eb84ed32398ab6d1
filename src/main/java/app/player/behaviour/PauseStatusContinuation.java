package app.player.behaviour;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl.SendPlaybackStatus;

import u3.b.q0;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl$sendPlaybackStatusEvent$1$1$2", f = "PlayerHolderDelegateImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: PlayerHolderDelegateImpl.kt */

public final class PauseStatusContinuation extends SuspendLambda implements Function2 {
    public final SendPlaybackStatus holder;

    public PauseStatusContinuation(SendPlaybackStatus sendPlaybackStatus, Continuation $completion) {
        super(2, $completion);
        this.holder = sendPlaybackStatus;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PauseStatusContinuation(this.holder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.e(completion, "completion");
        // Each call builds a new instance and runs it synchronously; the result is always Unit.
        PauseStatusContinuation statusContinuation = new PauseStatusContinuation(this.holder, completion);
        Unit unit = Unit.INSTANCE;
        statusContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        if (Intrinsics.areEqual(this.holder.status, "PAUSE")) {
            // Starts a new coroutine instead of sending inline, so this continuation finishes
            // without waiting for the send.
            r3.c.a.d.a.p1(r3.c.a.d.a.d(q0.b_4), null, null, new SendPlaybackStatusEventJob(this, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
