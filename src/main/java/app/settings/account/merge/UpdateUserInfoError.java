/*
 * Error handler for the user-info update flow. From the collector and the thrown Throwable, it
 * sets the performer's load error to UPDATE_USER_INFO_ERROR. It then reports the throwable on
 * pinCodeSignal as an error state and cancels the performer's coroutine scope. invoke makes a new
 * instance for the same owner, stores the throwable in it and calls invokeSuspend immediately;
 * that body contains no suspension point.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.UpdateUserInfoScope;

import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;

/* compiled from: MergeAccountsPerformer.kt */
@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer$updateUserInfo$1$1", f = "MergeAccountsPerformer.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserInfoError extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Throwable put here by invoke so that invokeSuspend, which takes only a result value, can
    // read it.
    public Object error;
    public final UpdateUserInfoScope owner;

    public UpdateUserInfoError(UpdateUserInfoScope updateUserInfoScope, Continuation dVar) {
        super(3, dVar);
        this.owner = updateUserInfoScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector dVar = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        UpdateUserInfoError updateUserInfoError = new UpdateUserInfoError(this.owner, dVar2);
        updateUserInfoError.error = th;
        Unit unit = Unit.INSTANCE;
        updateUserInfoError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        // The load error is recorded before the error state goes out, so whoever reacts to
        // pinCodeSignal can tell the user-info step failed.
        this.owner.this$0.loadError = MergeAccountsPerformer.LoadError.UPDATE_USER_INFO_ERROR;
        CommonExtensionsKt.errorState(this.owner.this$0.pinCodeSignal, th);
        // Cancelling the performer's scope after recording the error halts its other coroutines
        // once this failure has been reported.
        this.owner.this$0.coroutineScope.cancel();
        return Unit.INSTANCE;
    }
}
