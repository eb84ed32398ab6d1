/*
 * Turns a failure in the SMS-code top-up flow into a phone error screen exception and throws it,
 * as the three-argument catch block of a flow. invoke checks its arguments, stores the caught
 * throwable in p$0 on a fresh copy and runs invokeSuspend on it. That method never returns
 * normally: it builds the error from the current SMS code and the cause, then throws it.
 */
package payment.tv.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$topUp$1$2", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsTopUpErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The caught throwable; invoke sets it before invokeSuspend reads it.
    public Object p$0;
    public final SmsTopUpLambda this$0;

    public SmsTopUpErrorHandler(SmsTopUpLambda d1Var, Continuation dVar) {
        super(3, dVar);
        this.this$0 = d1Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector dVar = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation dVar2 = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(dVar, "$this$create");
        Intrinsics.checkNotNullParameter(th, "it");
        Intrinsics.checkNotNullParameter(dVar2, "continuation");
        SmsTopUpErrorHandler smsTopUpErrorHandler = new SmsTopUpErrorHandler(this.this$0, dVar2);
        smsTopUpErrorHandler.p$0 = th;
        smsTopUpErrorHandler.invokeSuspend(Unit.INSTANCE);
        // Never reached, because invokeSuspend always throws; the line ends the method without a
        // normal return.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Throwable th = (Throwable) this.p$0;
            PaymentSmsCodeViewModel viewModel = this.this$0.viewModel;
            PurchaseErrorConverter purchaseErrorConverter = viewModel.purchaseErrorConverter;
            // A null live data value is passed to the converter as an empty string, so the
            // converter never gets a null code.
            String smsCode = viewModel.smsCodeLiveData.getValue();
            throw purchaseErrorConverter.createPhoneErrorScreen(smsCode == null ? "" : smsCode, th);
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked or not, so the converter's exception reaches
            // the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
