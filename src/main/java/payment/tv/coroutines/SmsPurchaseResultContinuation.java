/*
 * Sends the user to a success screen once the SMS purchase flow yields a transaction. invoke
 * creates a fresh instance holding the same status and parentCall and runs invokeSuspend at once.
 * The body reads the product type from the navigator reached through parentCall.this$1.this$0 and
 * calls one of seven open...Success methods chosen by ordinal. The stored transaction is not read
 * here.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import app.domain.payment.ProductType;
import app.domain.payment.TransactionInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$PurchaseCoroutine$PurchaseFlowCollector;

/**
 * Класс {@link SmsPurchaseResultContinuation} отвечает за:
 *
 * 1. Определяет тип продукта;
 * 2. Переход на экран, который зависит от типа продукта;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$purchase$1$6$1$1", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsPurchaseResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Transaction result given at construction. create passes it on, but invokeSuspend does not
    // use it to pick the screen.
    public final TransactionInfo status;
    // Flow collector whose this$1.this$0 is the SMS view model that owns navigator.
    public final PaymentSmsCodeViewModel$PurchaseCoroutine$PurchaseFlowCollector parentCall;

    /**
     * Инициализация значений
     *
     * @param completion продолжение, которое будет возобновлено
     * @param transactionInfo результат транзакции
     * @param flowCollector обработчик результата покупки
     */
    public SmsPurchaseResultContinuation(Continuation completion, TransactionInfo transactionInfo, PaymentSmsCodeViewModel$PurchaseCoroutine$PurchaseFlowCollector flowCollector) {
        super(2, completion);
        this.status = transactionInfo;
        this.parentCall = flowCollector;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SmsPurchaseResultContinuation(completion, this.status, this.parentCall);
    }

    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SmsPurchaseResultContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Переход на экран, который зависит от типа продукта
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if result carries a failure. invoke passes Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(result);
        // Only the product type chooses the screen. When it is null nothing opens, and the method
        // still returns Unit.
        ProductType type = ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).productTypeState().getValue();
        if (type != null) {
            // Ordinals 0 to 6 each map to one screen; for example, ordinal 4 opens the upgrade
            // success screen. Any other ordinal falls through with no navigation, and reordering
            // ProductType would change the mapping.
            switch (type.ordinal()) {
                case 0:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openPurchaseSuccess();
                    break;
                case 1:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openSubscriptionSuccess();
                    break;
                case 2:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openRentSuccess();
                    break;
                case 3:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openBuySuccess();
                    break;
                case 4:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openUpgradeSuccess();
                    break;
                case 5:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openBundleSuccess();
                    break;
                case 6:
                    ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).openTopUpSuccess();
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
