/*
 * Handles an error raised while the playback state is fetched by passing the throwable to the
 * owning job's tokenAndLicense function. It is a three-argument coroutine lambda that takes a flow
 * collector, the error and a continuation. invoke builds a fresh instance that holds the error and
 * runs the handler body at once.
 */
package app.player.behaviour;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl$getPlaybackState$1$1$1", f = "PlayerHolderDelegateImpl.kt", l = {}, m = "invokeSuspend")
/* compiled from: PlayerHolderDelegateImpl.kt */

public final class ErrorHandlerContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke on the fresh instance and read by invokeSuspend, so an instance never given an
    // error passes null.
    public Object error;
    public final GetPlaybackStateJob owner;

    public ErrorHandlerContinuation(GetPlaybackStateJob getPlaybackStateJob, Continuation $completion) {
        super(3, $completion);
        this.owner = getPlaybackStateJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // invoke repeats the handler body inline instead of calling invokeSuspend, so a change to
        // one path must also be made in the other.
        ErrorHandlerContinuation errorContinuation = new ErrorHandlerContinuation(this.owner, continuation);
        errorContinuation.error = throwable;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Throwable it = (Throwable) errorContinuation.error;
        errorContinuation.owner.tokenAndLicense.invoke(it);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable it = (Throwable) this.error;
        this.owner.tokenAndLicense.invoke(it);
        return Unit.INSTANCE;
    }
}
