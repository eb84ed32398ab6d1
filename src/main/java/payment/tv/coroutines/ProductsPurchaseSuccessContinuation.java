/*
 * Turns on the loading indicator for a product purchase by posting true to the loading state of
 * the navigator held by the view model at parentCall.this$0. invoke makes a new instance through
 * create, with the same parentCall, and runs invokeSuspend right away. The body has no suspension
 * point and returns Unit.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda;

/**
 * Класс {@link ProductsPurchaseSuccessContinuation} отвечает за:
 * 1. Включение состояния загрузки при запуске покупки продукта;
 */

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$getPurchaseAction$1$1", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductsPurchaseSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchase lambda whose this$0 is the products view model. Every copy made by create shares
    // it.
    public final PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda parentCall;

    /**
     * Инициализация значений
     *
     * @param purchaseLambda корутина получения действия покупки
     * @param completion продолжение, которое будет возобновлено
     */
    public ProductsPurchaseSuccessContinuation(PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda purchaseLambda, Continuation completion) {
        // Arity 2 matches the two arguments of invoke, the value and the completion.
        super(2, completion);
        parentCall = purchaseLambda;
    }

    /**
     * Создаёт новый экземпляр с тем же контекстом покупки
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is unused, so only parentCall and completion reach the new instance.
        ProductsPurchaseSuccessContinuation productsPurchaseSuccessContinuation = new ProductsPurchaseSuccessContinuation(this.parentCall, completion);
        ProductsPurchaseSuccessContinuation productsPurchaseSuccessContinuation2 = productsPurchaseSuccessContinuation;
        return (Continuation<Unit>) (Continuation) productsPurchaseSuccessContinuation2;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProductsPurchaseSuccessContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Passes through, because invoke supplies Unit rather than a failure.
        kotlin.ResultKt.throwOnFailure(result);
        ((PaymentScreenNavigator) parentCall.this$0.navigator).loadingState().post(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
