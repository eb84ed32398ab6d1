package payment.tv.coroutines;

import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel;

/**
 * Класс {@link GetBillingAccountErrorContinuation} отвечает за:
 *
 * 1. Обработка ошибки при получении из биллинга информации об аккаунте;
 * 2. Сохранение типа ошибки и передача исключения во ViewModel;
 */

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel$getBillingAccount$1$1", f = "PaymentOkkoAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetBillingAccountErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only by invoke just before invokeSuspend runs. It holds the Throwable passed in as the
    // second argument.
    public Object caught;
    public final GetBillingAccountCoroutine owner;

    /**
     * Инициализация значений
     *
     * @param owner корутина получения аккаунта биллинга
     * @param completion продолжение, которое будет возобновлено
     */
    public GetBillingAccountErrorContinuation(GetBillingAccountCoroutine owner, Continuation completion) {
        // Arity 3 matches Function3: collector, error and continuation.
        super(3, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        // A fresh instance is made per error, so concurrent failures do not overwrite each other's
        // caught value.
        GetBillingAccountErrorContinuation getBillingAccountErrorContinuation = new GetBillingAccountErrorContinuation(owner, (Continuation) completion);
        getBillingAccountErrorContinuation.caught = (Throwable) error;
        return getBillingAccountErrorContinuation.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Сохраняет тип ошибки и передаёт исключение дальше
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.caught;
        // The error type is recorded before posting. Anything reacting to errorEvents can then
        // already read lastError.
        owner.owner.lastError = PaymentOkkoAccountViewModel.ErrorType.GET_BILLING_ACCOUNT_ERROR;
        CommonExtensionsKt.postError(owner.owner.errorEvents, error);
        return Unit.INSTANCE;
    }
}
