/*
 * Reacts to a failure in the flow run by the parent coroutine. The throwable is logged through
 * Timber, then passed with the purchase view model's stateLiveData to errorKeepingValue. invoke
 * takes the flow collector, the throwable and a continuation. It builds a new handler tied to the
 * same parent, stores the throwable in error and runs invokeSuspend at once. The view model is
 * read from the parent's viewModel field on every run.
 */
package app.settings.tv.subscriptions.dialog;

import ru.fenvinor.feature.settings.tv.presentation.subscriptions.dialog.SubscriptionPurchasedViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.subscriptions.dialog.SubscriptionPurchasedViewModel$loadSubscriptionRenewal$1$1", f = "SubscriptionPurchasedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenewalErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final LoadRenewalInfoCoroutine parent;

    @Override
    public final Object invoke(Object t, Object t1, Object t2) {
        FlowCollector collector = (FlowCollector) t;
        Throwable throwable = (Throwable) t1;
        Continuation<? super Unit> continuation = (Continuation) t2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        RenewalErrorHandler renewalErrorHandler = new RenewalErrorHandler(this.parent, continuation);
        renewalErrorHandler.error = throwable;
        return renewalErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Throwable throwable = (Throwable) this.error;
        // The view model is taken from the parent coroutine instead of being held here, so the
        // handler needs only parent.
        SubscriptionPurchasedViewModel viewModel = this.parent.viewModel;
        // Logging comes first, so the error is recorded even if the state update that follows
        // throws.
        Timber.e(throwable);
        CommonExtensionsKt.errorKeepingValue(viewModel.stateLiveData, throwable);
        return Unit.INSTANCE;
    }

    public RenewalErrorHandler(LoadRenewalInfoCoroutine receiver, Continuation continuation) {
        // Arity 3 matches collector, throwable and continuation.
        super(3, continuation);
        this.parent = receiver;
    }
}
