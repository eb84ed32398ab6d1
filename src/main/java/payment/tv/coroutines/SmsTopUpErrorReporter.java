/*
 * Reports a failure from the SMS-code top-up on a coroutine. A payment-confirmation exception
 * makes the view model request an SMS code again with that exception; any other throwable is
 * written into the view model's state as an error. create and invoke each copy the catcher and the
 * throwable onto a new instance with the given continuation. The body runs at once and returns
 * Unit.
 */
package payment.tv.coroutines;

import app.error.screen.PaymentConfirmationException;
import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$topUp$1$3$1", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsTopUpErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    // The failure being reported; its runtime type alone chooses the branch.
    public final Throwable $it;
    // Catcher whose parent.viewModel chain leads to the view model that owns the state and the SMS
    // code request.
    public final SmsTopUpErrorCatcher this$0;

    public SmsTopUpErrorReporter(SmsTopUpErrorCatcher c1Var, Throwable th, Continuation dVar) {
        super(2, dVar);
        this.this$0 = c1Var;
        this.$it = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new SmsTopUpErrorReporter(this.this$0, this.$it, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        SmsTopUpErrorReporter smsTopUpErrorReporter = new SmsTopUpErrorReporter(this.this$0, this.$it, dVar);
        Unit unit = Unit.INSTANCE;
        smsTopUpErrorReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.$it;
        // Example: a timeout becomes the error state, while a PaymentConfirmationException goes to
        // requestSmsCode and leaves the state untouched here.
        if (!(th instanceof PaymentConfirmationException)) {
            CommonExtensionsKt.errorState(this.this$0.parent.viewModel.state, th);
        } else {
            PaymentSmsCodeViewModel.requestSmsCode(this.this$0.parent.viewModel, (PaymentConfirmationException) th);
        }
        return Unit.INSTANCE;
    }
}
