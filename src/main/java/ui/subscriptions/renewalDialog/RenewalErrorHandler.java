package ui.subscriptions.renewalDialog;

import java.util.Objects;

import app.view.extensions.CommonExtensionsKt;

import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs.SubscriptionPurchasedViewModel;

import t3.Unit;
import t3.s.Continuation;
import t3.s.n.a.DebugMetadata;
import t3.s.n.a.SuspendLambda;
import t3.u.b.Function3;
import t3.u.c.Intrinsics;

import u3.b.l2.FlowCollector;

/**
 * Error handler for the renewal load flow. It takes the collector and the thrown error and passes
 * the error on to the view model's events.
 */
@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs.SubscriptionPurchasedViewModel$loadSubscriptionRenewal$1$1", f = "SubscriptionPurchasedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RenewalErrorHandler extends SuspendLambda implements Function3 {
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
        Intrinsics.e(collector, "$this$create");
        Intrinsics.e(th2, "throwable");
        Intrinsics.e(continuation, "continuation");
        RenewalErrorHandler renewalErrorHandler = new RenewalErrorHandler(this.this$0, continuation);
        renewalErrorHandler.throwable = th2;
        Unit unit = Unit.INSTANCE;
        renewalErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        // Set by invoke before invokeSuspend runs; never null here because invoke checks it first.
        Throwable th = (Throwable) this.throwable;
        LoadRenewalCoroutine loadRenewalCoroutine = this.this$0;
        SubscriptionPurchasedViewModel subscriptionPurchasedViewModel = loadRenewalCoroutine.model;
        // Throws NullPointerException if model is null, before anything is reported.
        Objects.requireNonNull(subscriptionPurchasedViewModel);
        // Log the failure and report it to the view model's events
        y3.a.b.d.b(th);
        CommonExtensionsKt.errorState(subscriptionPurchasedViewModel.events, th);
        return Unit.INSTANCE;
    }
}
