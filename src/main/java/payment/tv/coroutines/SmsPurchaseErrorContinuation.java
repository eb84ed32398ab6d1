/*
 * Handles a failed SMS purchase by throwing the caught error again after the view model's
 * errorConverter turns it into another throwable. invoke receives the collector, the error and the
 * completion, stores the error in caught on a fresh instance, and runs invokeSuspend at once. The
 * body never returns normally: it throws either the failure stored in result or the converted
 * error, built using the text currently in inputText.
 */
package payment.tv.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$PurchaseCoroutine;

/**
 * Класс {@link SmsPurchaseErrorContinuation} отвечает за:
 *
 * 1. Обработка события при не успешном проведении транзакции;
 * 2. Преобразование ошибки конвертером и повторный выброс;
 */

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$purchase$1$4", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsPurchaseErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before the body runs. The body casts it to Throwable.
    public Object caught;
    public final PaymentSmsCodeViewModel$PurchaseCoroutine parentCall;

    /**
     * Инициализация значений
     *
     * @param purchaseCoroutine корутина покупки при оплате смс
     * @param completion продолжение, которое будет возобновлено
     */
    public SmsPurchaseErrorContinuation(PaymentSmsCodeViewModel$PurchaseCoroutine purchaseCoroutine, Continuation completion) {
        // Arity 3 matches the three arguments of invoke: collector, error and completion.
        super(3, completion);
        this.parentCall = purchaseCoroutine;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        SmsPurchaseErrorContinuation smsPurchaseErrorContinuation = new SmsPurchaseErrorContinuation(this.parentCall, (Continuation) completion);
        smsPurchaseErrorContinuation.caught = (Throwable) error;
        return smsPurchaseErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Всегда выбрасывает ошибку, преобразованную конвертером
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.caught;
        PaymentSmsCodeViewModel viewModel = this.parentCall.this$0;
        PurchaseErrorConverter converter = viewModel.errorConverter;
        // A null input value is replaced by an empty string before conversion.
        String value = viewModel.inputText.getValue();
        // sneakyThrow throws by itself, so the outer throw is never reached. It only tells Java
        // that the method ends here.
        throw sneakyThrow(converter.convert(value == null ? "" : value, error));
    }

    // Позволяет выбросить проверяемое исключение без объявления throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through without being
        // wrapped.
        throw (T) throwable;
    }
}
