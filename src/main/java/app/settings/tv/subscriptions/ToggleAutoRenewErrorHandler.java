/*
 * Reacts to a failure in the flow of the enclosing toggle coroutine by handing the throwable to
 * errorKeepingValue, together with the live data reached through that coroutine's parent. invoke
 * takes the flow collector, the throwable and a continuation. It creates a new handler that shares
 * only parent, stores the throwable in error and runs invokeSuspend straight away. Separate
 * failures therefore never share an error field.
 */
package app.settings.tv.subscriptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel$toggleSubscriptionAutoRenew$1$1", f = "SettingsSubscriptionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleAutoRenewErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final ToggleAutoRenewCoroutine parent;

    @Override
    public final Object invoke(Object t, Object t1, Object t2) {
        FlowCollector collector = (FlowCollector) t;
        Throwable throwable = (Throwable) t1;
        Continuation<? super Unit> continuation = (Continuation) t2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        ToggleAutoRenewErrorHandler toggleAutoRenewErrorHandler = new ToggleAutoRenewErrorHandler(this.parent, continuation);
        toggleAutoRenewErrorHandler.error = throwable;
        return toggleAutoRenewErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // invoke sets error before calling this, so the cast yields the throwable just received.
        Throwable loadError = (Throwable) this.error;
        CommonExtensionsKt.errorKeepingValue(this.parent.parent.getLiveData(), loadError);
        return Unit.INSTANCE;
    }

    public ToggleAutoRenewErrorHandler(ToggleAutoRenewCoroutine receiver, Continuation continuation) {
        // Arity 3: collector, throwable and continuation, in the order invoke casts them.
        super(3, continuation);
        this.parent = receiver;
    }
}
