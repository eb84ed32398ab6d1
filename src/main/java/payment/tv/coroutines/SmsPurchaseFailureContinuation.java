/*
 * Routes a failed SMS purchase: a PaymentScreenException goes to
 * PaymentSmsCodeViewModel.requestSmsCode, and any other error is posted to the view model's
 * errorEvents. The view model is reached through parentCall.purchaseCoroutine.this$0. invoke
 * builds a fresh instance with the same collector and failure and runs invokeSuspend at once.
 */
package payment.tv.coroutines;

import app.core.api.network.error.PaymentScreenException;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel;

/**
 * Класс {@link SmsPurchaseFailureContinuation} отвечает за:
 * 1. Обрабатывает событие при не успешном проведении транзакции;
 * 2. Передаёт ошибку во ViewModel;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$purchase$1$5$1", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsPurchaseFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Error collector whose purchaseCoroutine.this$0 is the SMS view model that both branches use.
    public final SmsPurchaseErrorCollector parentCall;
    // The error to route. It is fixed at construction and copied by create into each new instance.
    public final Throwable failure;

    /**
     * Инициализация значений
     *
     * @param errorCollector обработчик ошибки покупки при оплате смс
     * @param error возникшая ошибка
     * @param completion продолжение, которое будет возобновлено
     */
    public SmsPurchaseFailureContinuation(SmsPurchaseErrorCollector errorCollector, Throwable error, Continuation completion) {
        super(2, completion);
        parentCall = errorCollector;
        failure = error;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SmsPurchaseFailureContinuation(parentCall, failure, completion);
    }

    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SmsPurchaseFailureContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = failure;
        // The instanceof test picks the branch. Only a PaymentScreenException or a subclass asks
        // for an SMS code again, and a null failure fails the test and takes the error branch.
        if (error instanceof PaymentScreenException) {
            PaymentSmsCodeViewModel.requestSmsCode(parentCall.purchaseCoroutine.this$0, (PaymentScreenException) error);
        } else {
            CommonExtensionsKt.postError(parentCall.purchaseCoroutine.this$0.errorEvents, error);
        }
        return Unit.INSTANCE;
    }
}
