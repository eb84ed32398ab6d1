/*
 * Reacts to a flow failure by handing the throwable, together with the live data of the view model
 * reached through parent, to errorKeepingValue. invoke receives the flow collector, the throwable
 * and a continuation. It builds a fresh instance bound to the same parent, stores the throwable in
 * error and runs invokeSuspend at once. Each failure therefore gets its own instance, and only
 * parent is carried over. The collector is checked for null but not otherwise used.
 */
package app.settings.tv.subscriptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import app.view.extensions.CommonExtensionsKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel$2$1", f = "SettingsSubscriptionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object error;
    public final CatalogueCollectionOwner parent;

    @Override
    public final Object invoke(Object t, Object t1, Object t2) {
        FlowCollector collector = (FlowCollector) t;
        Throwable throwable = (Throwable) t1;
        Continuation<? super Unit> continuation = (Continuation) t2;
        Intrinsics.checkNotNullParameter(collector, "$this$create");
        Intrinsics.checkNotNullParameter(throwable, "it");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        LoadErrorLogger loadErrorLogger = new LoadErrorLogger(this.parent, continuation);
        loadErrorLogger.error = throwable;
        return loadErrorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // invoke passes Unit here, which is not a failure result, so this only throws when the
        // coroutine is resumed with a failure.
        ResultKt.throwOnFailure($result);
        Throwable loadError = (Throwable) this.error;
        // Posts the load failure to the view model's live data
        CommonExtensionsKt.errorKeepingValue(this.parent.this$0.getLiveData(), loadError);
        return Unit.INSTANCE;
    }

    public LoadErrorLogger(CatalogueCollectionOwner receiver, Continuation continuation) {
        // Arity 3 matches the collector, throwable and continuation taken by invoke.
        super(3, continuation);
        this.parent = receiver;
    }
}
