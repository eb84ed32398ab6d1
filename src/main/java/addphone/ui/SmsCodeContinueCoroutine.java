/*
 * Reports a successful code check by offering a Completed result to the owning view model's
 * dialogs callback. Each run, whether through invoke or invokeSuspend, offers exactly one
 * Completed result and returns Unit.
 */
package addphone.ui;

import settings.payments.phone.result.PhoneChangeResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel$onSmsCodeContinueClick$1$1", f = "AddPhoneCheckCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsCodeContinueCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Scope holding the view model through this$0; instances from create and invoke share it.
    public final PurchaseContext owner;

    public SmsCodeContinueCoroutine(PurchaseContext purchaseContext, Continuation continuation) {
        super(2, continuation);
        this.owner = purchaseContext;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new SmsCodeContinueCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        SmsCodeContinueCoroutine smsCodeContinueCoroutine = new SmsCodeContinueCoroutine(this.owner, continuation2);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // invoke performs the offer itself on the new instance instead of calling invokeSuspend,
        // with the same effect as the body below.
        smsCodeContinueCoroutine.owner.this$0.dialogsCallback.offer(PhoneChangeResult.Completed.INSTANCE);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // offer is a non-suspending call, so this body completes in a single pass and returns
        // Unit.
        this.owner.this$0.dialogsCallback.offer(PhoneChangeResult.Completed.INSTANCE);
        return Unit.INSTANCE;
    }
}
