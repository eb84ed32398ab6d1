/*
 * Per-item action for the offers flow: each emitted list is written to the view model's userOffers
 * field, so a later emission replaces the earlier one. The view model is reached through the outer
 * LoadUserOffersContinuation. create and invoke copy the emitted list into the offers field of a
 * fresh instance. invoke performs the assignment inline rather than calling invokeSuspend, so both
 * bodies must change together.
 */
package app.fte.loginvariants;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel$loadUserOffers$1$1", f = "LoginVariantsViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: LoginVariantsViewModel.kt */
public final class UserOffersContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the emitted list between create or invoke and the body that stores it; typed Object
    // because the lambda's parameters are untyped.
    public Object offers;
    public final LoadUserOffersContinuation this$0;

    public UserOffersContinuation(LoadUserOffersContinuation loadUserOffersContinuation, Continuation dVar) {
        super(2, dVar);
        this.this$0 = loadUserOffersContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        UserOffersContinuation continuation = new UserOffersContinuation(this.this$0, dVar);
        continuation.offers = obj;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        UserOffersContinuation continuation = new UserOffersContinuation(this.this$0, dVar);
        continuation.offers = obj;
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check does not throw on this path.
        ResultKt.throwOnFailure(unit);
        List list = (List) continuation.offers;
        continuation.this$0.viewModel.userOffers = list;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.offers;
        this.this$0.viewModel.userOffers = list;
        return Unit.INSTANCE;
    }
}
