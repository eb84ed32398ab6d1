/*
 * Handles an error raised in a flow, as a suspendable job with three arguments: the collector, the
 * throwable and the continuation. invoke checks that all three are not null, makes a new copy,
 * stores the throwable and reads it back. It then returns Unit without emitting anything to the
 * collector and without rethrowing. invokeSuspend likewise only reads the stored error.
 */
package app.collections.list;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.collections.CollectionListRepositoryImpl$refreshCollectionFromLocal$1$1", f = "CollectionListRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class CollectionRefreshErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only by invoke on the new copy.
    public Object error;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Any null argument throws here, before a copy is made.
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        CollectionRefreshErrorHandler collectionRefreshErrorHandler = new CollectionRefreshErrorHandler(continuation);
        collectionRefreshErrorHandler.error = throwable;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // the error is read but otherwise ignored
        Throwable caught = (Throwable) collectionRefreshErrorHandler.error;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable caught = (Throwable) this.error;
        return Unit.INSTANCE;
    }

    public CollectionRefreshErrorHandler(Continuation continuation) {
        // The arity of 3 matches the collector, throwable and continuation that invoke takes.
        super(3, continuation);
    }
}
