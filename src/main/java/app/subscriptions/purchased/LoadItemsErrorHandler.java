/*
 * Flow error handler for the list-items load. It takes the thrown error and posts it into the load
 * coroutine's scope live data, passing along whatever data that live data already holds so the
 * loaded items are not dropped. invoke builds a fresh handler bound to the given continuation,
 * stores the error on it and runs the same posting inline. invokeSuspend does the posting when the
 * coroutine machinery resumes the handler. The user-subscriptions handler reuses currentData in
 * the same way.
 */
package app.subscriptions.purchased;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel$getLoadListItemsLiveData$1$1", f = "PurchasedSubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Written by invoke before the body runs; the body reads it back as the Throwable to report.
    public Object error;
    public final LoadListItemsCoroutine coroutine;

    public LoadItemsErrorHandler(LoadListItemsCoroutine loadListItemsCoroutine, Continuation succ) {
        super(3, succ);
        this.coroutine = loadListItemsCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) o;
        Throwable thrown = (Throwable) o1;
        Continuation continuation = (Continuation) o2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(thrown, "error");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        LoadItemsErrorHandler loadItemsErrorHandler = new LoadItemsErrorHandler(this.coroutine, continuation);
        loadItemsErrorHandler.error = thrown;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Throwable error$iv = (Throwable) loadItemsErrorHandler.error;
        CommonExtensionsKt.postError(loadItemsErrorHandler.coroutine.scope, error$iv, currentData(loadItemsErrorHandler.coroutine.scope));
        return unit;
    }

    /**
     * The data the state holds now, which the error keeps (postError's default for its data).
     */
    static <T> T currentData(androidx.lifecycle.MutableLiveData<app.core.viewmodel.rx.Resource<T>> state) {
        // With no value posted yet this is null, and the error is then posted with null data.
        app.core.viewmodel.rx.Resource<T> value = state.getValue();
        return value == null ? null : value.getData();
    }

    @Override
    public final Object invokeSuspend(Object it) {
        ResultKt.throwOnFailure(it);
        Throwable error = (Throwable) this.error;
        CommonExtensionsKt.postError(this.coroutine.scope, error, currentData(this.coroutine.scope));
        return Unit.INSTANCE;
    }
}
