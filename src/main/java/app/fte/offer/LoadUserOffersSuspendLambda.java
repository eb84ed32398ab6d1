/*
 * A coroutine body that stores a received offer list on the view model as offersList, where focus
 * handling later reads entries by position. create makes a fresh instance bound to the same
 * LoadUserOffersCoroutine and keeps its argument in L$0, and invokeSuspend reads it back from
 * there. The body has no suspension point, so one call finishes it.
 */
package app.fte.offer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(f = "SpecialOffersViewModel.kt", l = {}, m = "invokeSuspend", c = "ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel$loadUserOffers$1$1")
public final class LoadUserOffersSuspendLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Holds the list argument between create and invokeSuspend; it must be a List or the cast
    // there throws ClassCastException.
    public Object L$0;
    public final LoadUserOffersCoroutine this$0;

    public LoadUserOffersSuspendLambda(LoadUserOffersCoroutine loadUserOffersCoroutine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loadUserOffersCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadUserOffersSuspendLambda lambda = new LoadUserOffersSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object object, Object e) {
        Continuation continuation = (Continuation) e;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadUserOffersSuspendLambda lambda = new LoadUserOffersSuspendLambda(this.this$0, continuation);
        lambda.L$0 = object;
        Unit unit = Unit.INSTANCE;
        // invoke repeats the invokeSuspend work inline on the new instance instead of calling it,
        // so a change to one body has to be mirrored in the other.
        ResultKt.throwOnFailure(unit);
        List offers = (List) lambda.L$0;
        lambda.this$0.viewModel.offersList = offers;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        List offers = (List) this.L$0;
        this.this$0.viewModel.offersList = offers;
        return Unit.INSTANCE;
    }
}
