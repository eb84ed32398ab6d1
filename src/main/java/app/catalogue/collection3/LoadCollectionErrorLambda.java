/*
 * Clears the isLoaded flag on a CatalogueFeatureFacade and returns Unit, as a three-argument
 * suspend lambda whose first argument must be a FlowCollector. invoke checks that collector and
 * the continuation, builds a new instance on the same facade and clears the flag through it
 * without calling invokeSuspend. invokeSuspend clears the flag on this instance after rethrowing
 * any failure carried in its result.
 */
package app.catalogue.collection3;

import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade$loadCollection$1", f = "CatalogueFeatureFacade.kt", l = {}, m = "invokeSuspend")
public final class LoadCollectionErrorLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Facade whose isLoaded flag both entry points set to false; instances built by invoke get the
    // same reference.
    public final CatalogueFeatureFacade facade;

    public LoadCollectionErrorLambda(CatalogueFeatureFacade catalogueFeatureFacade, Continuation completion) {
        super(3, completion);
        this.facade = catalogueFeatureFacade;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation completion = (Continuation) obj3;
        Intrinsics.checkNotNullParameter((FlowCollector) obj, "$this$create");
        Intrinsics.checkNotNullParameter(completion, "continuation");
        LoadCollectionErrorLambda loadCollectionErrorLambda = new LoadCollectionErrorLambda(this.facade, completion);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check passes and the flag below is always
        // cleared.
        ResultKt.throwOnFailure(unit);
        loadCollectionErrorLambda.facade.isLoaded = false;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.facade.isLoaded = false;
        return Unit.INSTANCE;
    }
}
