/*
 * Turns one PurchaseAction into the next purchase step on the products view model reached through
 * parentCall.this$1.this$0. invoke builds a fresh instance with the same action and parentCall and
 * runs invokeSuspend at once. A Purchase action launches a PaymentMethodPurchaseCoroutine in the
 * view model's scope, passing the product and the chosen payment method. OpenCardPayment and
 * OpenAccountPayment instead ask the navigator to open a payment screen with the view model's args
 * and the action's product, and any other action type is ignored.
 */
package payment.tv.coroutines;

import java.util.Objects;

import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.payment.args.PaymentScreenArgs;
import app.billing.product.Product;
import app.payment.purchaseaction.PurchaseAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda$ActionCollector;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

/**
 * Класс {@link ProductsPurchaseActionContinuation} отвечает за:
 *
 * 1. Принимает действие Action при покупке;
 * 2. Запускает покупку выбранным способом оплаты или открывает экран оплаты картой либо с аккаунта;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$getPurchaseAction$1$3$1", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductsPurchaseActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The action to handle. create copies it, so each run acts on the same action.
    public final PurchaseAction action;
    // Collector whose this$1.this$0 chain leads to the products view model that holds navigator
    // and args.
    public final PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda$ActionCollector parentCall;

    /**
     * Инициализация значений
     *
     * @param action действие покупки
     * @param completion продолжение, которое будет возобновлено
     * @param parentCall обработчик действий покупки
     */
    public ProductsPurchaseActionContinuation(PurchaseAction action, Continuation completion, PaymentProductsViewModel$PaymentLinkedCardPurchaseLambda$ActionCollector parentCall) {
        super(2, completion);
        this.action = action;
        this.parentCall = parentCall;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProductsPurchaseActionContinuation(this.action, completion, this.parentCall);
    }

    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProductsPurchaseActionContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Выполняет переход по сценарию покупки в зависимости от действия
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The instanceof checks run in order and at most one branch runs. An action that matches
        // none of the three changes nothing, and the method still returns Unit.
        if (action instanceof PurchaseAction.Purchase) {
            PaymentProductsViewModel paymentProductsViewModel = this.parentCall.this$1.this$0;
            Product product = this.action.getProduct();
            PaymentMethodType paymentMethod = ((PurchaseAction.Purchase) this.action).paymentMethod;
            // Throws NullPointerException before launching when the view model is null.
            Objects.requireNonNull(paymentProductsViewModel);
            // Launches with an empty context and default start in the view model's scope, so this
            // method returns without waiting for the purchase to finish.
            kotlinx.coroutines.BuildersKt.launch(paymentProductsViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentMethodPurchaseCoroutine(paymentProductsViewModel, product, paymentMethod, null));
        } else if (this.action instanceof PurchaseAction.OpenCardPayment) {
            PaymentProductsViewModel paymentProductsViewModel2 = this.parentCall.this$1.this$0;
            PaymentScreenListener paymentScreenListener = paymentProductsViewModel2.navigator;
            PaymentScreenArgs paymentScreenArgs = paymentProductsViewModel2.args;
            Product product2 = this.action.getProduct();
            // The card screen always gets CREDIT_CARD_AND_LINK, whatever method the action held.
            PaymentMethodType paymentMethodType = PaymentMethodType.CREDIT_CARD_AND_LINK;
            ((PaymentScreenNavigator) paymentScreenListener).openCardPayment(paymentScreenArgs, product2, paymentMethodType);
        } else if (this.action instanceof PurchaseAction.OpenAccountPayment) {
            PaymentProductsViewModel paymentProductsViewModel3 = this.parentCall.this$1.this$0;
            PaymentScreenListener paymentScreenListener2 = paymentProductsViewModel3.navigator;
            PaymentScreenArgs paymentScreenArgs2 = paymentProductsViewModel3.args;
            // No payment method is passed on this branch, only the args and the product.
            Product product3 = this.action.getProduct();
            ((PaymentScreenNavigator) paymentScreenListener2).openAccountPayment(paymentScreenArgs2, product3);
        }
        return Unit.INSTANCE;
    }
}
