/*
 * Error handler for the pin-code update flow. Given the collector and the thrown Throwable, it
 * marks the performer's load error as UPDATE_PIN_CODE_ERROR. It then publishes the throwable on
 * pinCodeSignal and cancels the performer's coroutine scope. invoke builds a new instance for the
 * same owner, stores the throwable in it and runs invokeSuspend directly, which finishes without
 * suspending.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.UpdatePinCodeScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: MergeAccountsPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer$updatePinCode$1$1", f = "MergeAccountsPerformer.kt", l = {}, m = "invokeSuspend")
public final class UpdatePinCodeError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable stored by invoke before invokeSuspend runs; invokeSuspend casts it back to
    // Throwable.
    public Object error;
    public final UpdatePinCodeScope owner;

    public UpdatePinCodeError(UpdatePinCodeScope updatePinCodeScope, Continuation dVar) {
        super(3, dVar);
        this.owner = updatePinCodeScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector dVar = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        UpdatePinCodeError updatePinCodeError = new UpdatePinCodeError(this.owner, dVar2);
        updatePinCodeError.error = th;
        Unit unit = Unit.INSTANCE;
        updatePinCodeError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // Setting the load error first means an observer of pinCodeSignal sees
        // UPDATE_PIN_CODE_ERROR already in place when the error state arrives.
        this.owner.this$0.loadError = MergeAccountsPerformer.LoadError.UPDATE_PIN_CODE_ERROR;
        CommonExtensionsKt.errorState(this.owner.this$0.pinCodeSignal, th);
        // The scope is cancelled only after the signal has the error, so the error state is
        // published before the performer's remaining work stops.
        this.owner.this$0.coroutineScope.cancel();
        return Unit.INSTANCE;
    }
}
