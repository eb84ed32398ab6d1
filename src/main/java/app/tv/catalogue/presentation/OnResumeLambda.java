/*
 * Suspend lambda that copies the second value of an incoming Pair into the view model's
 * totalCount. create and invoke each build a fresh instance holding the pair. invoke then runs
 * invokeSuspend at once, so the body never suspends.
 */
package app.tv.catalogue.presentation;

import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel$onResume$1$1", f = "CatalogueViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnResumeLambda extends SuspendLambda implements Function2 {
    // Set by create or invoke before invokeSuspend reads it; it must be a Pair whose second value
    // is a Number.
    public Object pair;
    public final CatalogueViewModel model;

    public OnResumeLambda(Continuation continuation, CatalogueViewModel catalogueViewModel) {
        super(2, continuation);
        this.model = catalogueViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        OnResumeLambda onResumeLambda = new OnResumeLambda(completion, this.model);
        onResumeLambda.pair = obj;
        return (Continuation<Unit>) (Continuation) onResumeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        OnResumeLambda onResumeLambda = new OnResumeLambda(continuation, this.model);
        onResumeLambda.pair = obj;
        Unit unit = Unit.INSTANCE;
        onResumeLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the second component is read, unboxed to int: for a pair of a list and 57,
        // totalCount becomes 57. A non-Pair or non-Number value fails with ClassCastException.
        this.model.totalCount = ((Number) ((Pair) this.pair).getSecond()).intValue();
        return Unit.INSTANCE;
    }
}
