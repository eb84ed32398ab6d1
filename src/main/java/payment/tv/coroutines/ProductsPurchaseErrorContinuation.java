package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda;

/**
 * Класс {@link ProductsPurchaseErrorContinuation} отвечает за:
 * 1. Обрабатывает событие при не успешном проведении транзакции;
 * 2. Выключает состояние загрузки и передаёт ошибку во ViewModel;
 */

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$getPurchaseAction$1$2", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductsPurchaseErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set only by invoke. It holds the Throwable that reached this handler.
    public Object caught;
    public final PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda parentCall;

    /**
     * Инициализация значений
     *
     * @param purchaseLambda корутина получения действия покупки
     * @param completion продолжение, которое будет возобновлено
     */
    public ProductsPurchaseErrorContinuation(PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda purchaseLambda, Continuation completion) {
        // Arity 3 matches Function3: collector, error and continuation.
        super(3, completion);
        parentCall = purchaseLambda;
    }

    /**
     * Создаёт новый экземпляр с пойманной ошибкой и сразу выполняет его
     */
    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        ProductsPurchaseErrorContinuation productsPurchaseErrorContinuation = new ProductsPurchaseErrorContinuation(this.parentCall, (Continuation) completion);
        ProductsPurchaseErrorContinuation productsPurchaseErrorContinuation2 = productsPurchaseErrorContinuation;
        productsPurchaseErrorContinuation2.caught = (Throwable) error;
        return productsPurchaseErrorContinuation2.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Сохраняет состояние ошибки покупки и передаёт исключение во ViewModel
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = (Throwable) this.caught;
        ((PaymentScreenNavigator) this.parentCall.this$0.navigator).loadingState().post(Boolean.FALSE);
        PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda paymentProductsViewModel = this.parentCall;
        // The error state is stored before the error is posted, so subscribers see the Error state
        // already holding val$j.
        paymentProductsViewModel.this$0.purchaseState = new PaymentProductsViewModel.PurchaseState.Error(paymentProductsViewModel.val$j);
        CommonExtensionsKt.postError(this.parentCall.this$0.errorEvents, error);
        return Unit.INSTANCE;
    }
}
