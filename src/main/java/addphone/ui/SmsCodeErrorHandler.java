/*
 * Handles a failed SMS-code check: it stores an UpdatePhoneError state built from the entered code
 * on the view model, marks sendResult as errored, and forwards the failure to the dialogs callback
 * unless its cause is an IOException. invoke takes the throwable, keeps it in L$0 on a fresh
 * instance and runs the body at once.
 */
package addphone.ui;

import java.io.IOException;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel;

import settings.payments.phone.result.PhoneChangeResult;

import app.view.extensions.CommonExtensionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel$onSmsCodeContinueClick$1$2", f = "AddPhoneCheckCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsCodeErrorHandler extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation<? super Unit>, Object> {
    // Throwable passed to invoke, read back by invokeSuspend.
    public Object L$0;
    public final PurchaseContext owner;

    public SmsCodeErrorHandler(PurchaseContext purchaseContext, Continuation continuation) {
        super(3, continuation);
        this.owner = purchaseContext;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector collector, Throwable th, Continuation<? super Unit> continuation) {
        FlowCollector collector2 = collector;
        Throwable th2 = th;
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(collector2, "$this$create");
        Intrinsics.checkNotNullParameter(th2, "it");
        Intrinsics.checkNotNullParameter(continuation2, "continuation");
        SmsCodeErrorHandler smsCodeErrorHandler = new SmsCodeErrorHandler(this.owner, continuation2);
        smsCodeErrorHandler.L$0 = th2;
        Unit unit = Unit.INSTANCE;
        smsCodeErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.L$0;
        AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel = this.owner.this$0;
        // The error state keeps the code that was entered, taken from the owning scope, so it is
        // available after the failure.
        addPhoneCheckCodeViewModel.state = new AddPhoneCheckCodeViewModel.UpdatePhoneState.UpdatePhoneError(this.owner.val$code);
        // sendResult receives every error, including network ones that are kept from the dialogs
        // below.
        CommonExtensionsKt.errorState(this.owner.this$0.sendResult, th);
        // network failures are not reported to the dialogs
        if (!(th.getCause() instanceof IOException)) {
            // Only the direct cause is checked: an IOException wrapped deeper, or thrown as th
            // itself, still produces a Failure.
            this.owner.this$0.dialogsCallback.channel.offer(new PhoneChangeResult.Failure(th));
        }
        return Unit.INSTANCE;
    }
}
