/*
 * Error handler shaped as a flow catch block that receives the collector, the throwable and a
 * continuation. It logs the error with Timber and passes it to CommonExtensionsKt.errorState with
 * the view model's events. invoke builds a fresh instance tied to the same LoadRenewalCoroutine,
 * stores the throwable, and runs invokeSuspend at once. Nothing suspends, so invoke returns Unit.
 */
package ui.subscriptions.renewalDialog;

import java.util.Objects;

import app.view.extensions.CommonExtensionsKt;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs.SubscriptionPurchasedViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs.SubscriptionPurchasedViewModel$loadSubscriptionRenewal$1$1", f = "SubscriptionPurchasedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenewalErrorHandler extends SuspendLambda implements Function3 {
    // invoke sets this on the new instance before invokeSuspend reads it.
    public Object throwable;
    public final LoadRenewalCoroutine this$0;

    public RenewalErrorHandler(LoadRenewalCoroutine loadRenewalCoroutine, Continuation continuation) {
        super(3, continuation);
        this.this$0 = loadRenewalCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable th2 = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(th2, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // Each call gets its own instance, so the throwable stored next belongs to this failure
        // only.
        RenewalErrorHandler renewalErrorHandler = new RenewalErrorHandler(this.this$0, continuation);
        renewalErrorHandler.throwable = th2;
        Unit unit = Unit.INSTANCE;
        renewalErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the resume value is a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.throwable;
        LoadRenewalCoroutine loadRenewalCoroutine = this.this$0;
        SubscriptionPurchasedViewModel subscriptionPurchasedViewModel = loadRenewalCoroutine.model;
        // requireNonNull throws NullPointerException if the coroutine holds no view model.
        Objects.requireNonNull(subscriptionPurchasedViewModel);
        // Log the failure and report it to the view model's events
        Timber.e(th);
        CommonExtensionsKt.errorState(subscriptionPurchasedViewModel.events, th);
        return Unit.INSTANCE;
    }
}
