/*
 * Error handler for the menu-loading part of the logout performer's open-main flow. It sets the
 * performer's retryReason to LOAD_MENU_ERROR and publishes the throwable on loadingEvents as an
 * error state. Unlike the merge handlers, it cancels no coroutine scope. invoke creates a new
 * instance for the same owner, stores the throwable in it and runs invokeSuspend at once, which
 * never suspends.
 */
package app.settings.logout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer;
import ru.fenvinor.feature.settings.tv.presentation.logout.OpenMainScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: LogoutPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer$openMain$2$2", f = "LogoutPerformer.kt", l = {}, m = "invokeSuspend")
public final class LoadMenuError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable passed to invoke and stored here for invokeSuspend to read.
    public Object error;
    public final OpenMainScope owner;

    public LoadMenuError(OpenMainScope openMainScope, Continuation dVar) {
        super(3, dVar);
        this.owner = openMainScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector dVar = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        LoadMenuError loadMenuError = new LoadMenuError(this.owner, dVar2);
        loadMenuError.error = th;
        Unit unit = Unit.INSTANCE;
        loadMenuError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // retryReason is set before the error state, so a retry triggered from that state already
        // knows the menu load failed.
        this.owner.this$0.retryReason = LogoutPerformer.RetryReason.LOAD_MENU_ERROR;
        // The same loadingEvents stream that OpenMainTask puts into loading state receives this
        // error.
        CommonExtensionsKt.errorState(this.owner.this$0.loadingEvents, th);
        return Unit.INSTANCE;
    }
}
