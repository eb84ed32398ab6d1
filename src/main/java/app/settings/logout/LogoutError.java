/*
 * Error handler for the logout flow. It sets the performer's retryReason to LOGOUT_ERROR and
 * publishes the throwable on loadingEvents as an error state; no scope is cancelled here. invoke
 * creates a new instance for the same owner, stores the throwable in it and calls invokeSuspend
 * straight away, which completes without suspending.
 */
package app.settings.logout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer;
import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: LogoutPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer$logOut$1$1", f = "LogoutPerformer.kt", l = {}, m = "invokeSuspend")
public final class LogoutError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable stored by invoke before invokeSuspend runs, which reads it back and casts it.
    public Object error;
    public final LogoutScope owner;

    public LogoutError(LogoutScope logoutScope, Continuation dVar) {
        super(3, dVar);
        this.owner = logoutScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector dVar = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        LogoutError logoutError = new LogoutError(this.owner, dVar2);
        logoutError.error = th;
        Unit unit = Unit.INSTANCE;
        logoutError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // retryReason is assigned ahead of the error state, so a retry started by an observer of
        // that state finds LOGOUT_ERROR already set.
        this.owner.this$0.retryReason = LogoutPerformer.RetryReason.LOGOUT_ERROR;
        // Publishes on loadingEvents, the stream the logout screen's loading and error handling
        // reads.
        CommonExtensionsKt.errorState(this.owner.this$0.loadingEvents, th);
        return Unit.INSTANCE;
    }
}
