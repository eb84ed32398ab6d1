/*
 * Error handler for the merge-account observation flow. It receives the collector, the thrown
 * Throwable and a continuation, and records OBSERVE_MERGE_ACCOUNT_ERROR as the performer's load
 * error. It then publishes the throwable as an error state on pinCodeSignal and cancels the
 * performer's coroutine scope. invoke builds a new instance for the same owner, stores the
 * throwable in it and runs invokeSuspend at once, which never suspends.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: MergeAccountsPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer$observeMergeAccount$1$1", f = "MergeAccountsPerformer.kt", l = {}, m = "invokeSuspend")
public final class ObserveMergeAccountError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable set by invoke just before invokeSuspend reads it back; it stays null on an
    // instance built only by the constructor.
    public Object error;
    public final MergeAccountsScope owner;

    public ObserveMergeAccountError(MergeAccountsScope mergeAccountsScope, Continuation dVar) {
        super(3, dVar);
        this.owner = mergeAccountsScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector dVar = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        ObserveMergeAccountError observeMergeAccountError = new ObserveMergeAccountError(this.owner, dVar2);
        observeMergeAccountError.error = th;
        Unit unit = Unit.INSTANCE;
        observeMergeAccountError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // The load error is assigned before the error state is published, so anything reacting to
        // pinCodeSignal can already tell which step failed.
        this.owner.this$0.loadError = MergeAccountsPerformer.LoadError.OBSERVE_MERGE_ACCOUNT_ERROR;
        CommonExtensionsKt.errorState(this.owner.this$0.pinCodeSignal, th);
        // Cancellation comes last, after the error is recorded, and stops the coroutines still
        // running in the performer's scope.
        this.owner.this$0.coroutineScope.cancel();
        return Unit.INSTANCE;
    }
}
