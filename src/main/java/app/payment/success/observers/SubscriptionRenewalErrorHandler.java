/*
 * Error handler for the subscription-renewal load. It logs the throwable through Timber and then
 * passes it to errorState on the view model's errorState holder, reaching the view model through
 * the outer LoadSubscriptionRenewalContinuation. invoke checks its three arguments, the collector,
 * the throwable and the completion, for null. It copies the throwable into a fresh handler and
 * runs that handler's invokeSuspend, so logging and error state are handled in one place. The
 * collector is checked but never used.
 */
package app.payment.success.observers;

import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.view.extensions.CommonExtensionsKt;

/* compiled from: PaymentSuccessViewModel.kt */
@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel$loadSubscriptionRenewal$1$1$1", f = "PaymentSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionRenewalErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final LoadSubscriptionRenewalContinuation outer;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o, Object o1, Object o2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) o;
        Throwable th = (Throwable) o1;
        Continuation dVar2 = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        SubscriptionRenewalErrorHandler handler = new SubscriptionRenewalErrorHandler(this.outer, dVar2);
        handler.error = th;
        Unit unit = Unit.INSTANCE;
        // Runs the copy, not this instance, because only the copy has the error field set.
        handler.invokeSuspend(unit);
        return unit;
    }

    public SubscriptionRenewalErrorHandler(LoadSubscriptionRenewalContinuation loadSubscriptionRenewalContinuation, Continuation dVar) {
        super(3, dVar);
        this.outer = loadSubscriptionRenewalContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        PaymentSuccessViewModel viewModel = this.outer.viewModel;
        // The error is logged first, so it is recorded even if the state update throws.
        timber.log.Timber.Forest.e(th);
        CommonExtensionsKt.errorState(viewModel.errorState, th);
        return Unit.INSTANCE;
    }
}
