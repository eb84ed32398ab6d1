/*
 * Coroutine body that puts the logout performer's loadingEvents into loading state as part of the
 * open-main flow. create builds a new instance for the same owner. invoke also builds a new
 * instance, but then applies the loading state itself instead of going through invokeSuspend, with
 * the same effect. Neither path suspends.
 */
package app.settings.logout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.logout.OpenMainScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: LogoutPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer$openMain$2$1", f = "LogoutPerformer.kt", l = {}, m = "invokeSuspend")
public final class OpenMainTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OpenMainScope owner;

    public OpenMainTask(OpenMainScope openMainScope, Continuation dVar) {
        super(2, dVar);
        this.owner = openMainScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new OpenMainTask(this.owner, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        OpenMainTask openMainTask = new OpenMainTask(this.owner, dVar);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // The loading state is set through the new instance's owner, which is the same owner as
        // this one, so the effect matches invokeSuspend.
        CommonExtensionsKt.loadingState(openMainTask.owner.this$0.loadingEvents);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A failed resume value is rethrown above, so a failure never marks loadingEvents as
        // loading.
        CommonExtensionsKt.loadingState(this.owner.this$0.loadingEvents);
        return Unit.INSTANCE;
    }
}
