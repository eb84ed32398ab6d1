/*
 * Sends the user to a success screen once an account purchase result reaches the collector held in
 * parentCall. invoke builds a fresh instance through create, with the same parentCall, and runs
 * invokeSuspend at once with Unit, so the body runs to the end without suspending. invokeSuspend
 * reads the current product type from the navigator reached through parentCall.this$1.this$0. It
 * then calls one of seven open...Success methods, picked by the type's ordinal.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import app.domain.payment.ProductType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel$PurchaseContext$PurchaseCollector;

/**
 * Класс {@link AccountPurchaseResultContinuation} отвечает за:
 *
 * 1. Обработка результата покупки с помощью аккаунта;
 * 2. Переход на экран, который зависит от типа продукта;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel$purchase$2$3$1", f = "PaymentOkkoAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class AccountPurchaseResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Collector whose chain this$1.this$0 leads to the view model that holds navigator. create
    // copies this reference into each new instance, so every run reads the same navigator.
    public final PaymentOkkoAccountViewModel$PurchaseContext$PurchaseCollector parentCall;

    /**
     * Инициализация значений
     *
     * @param completion продолжение, которое будет возобновлено
     * @param parentCall обработчик результата покупки
     */
    public AccountPurchaseResultContinuation(Continuation completion, PaymentOkkoAccountViewModel$PurchaseContext$PurchaseCollector parentCall) {
        super(2, completion);
        this.parentCall = parentCall;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored because the body needs only parentCall, so each run gets a
        // new instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new AccountPurchaseResultContinuation(completion, this.parentCall);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AccountPurchaseResultContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Переход на экран, который зависит от типа продукта
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if result carries a failure. With the Unit that invoke passes, it returns
        // normally.
        kotlin.ResultKt.throwOnFailure(result);
        // A null value from productTypeState skips all navigation, and the method still returns
        // Unit.
        ProductType type = ((PaymentScreenNavigator) this.parentCall.this$1.this$0.navigator).productTypeState().getValue();
        if (type != null) {
            // The switch branches on ordinal, not on constant names, so reordering ProductType
            // changes which screen opens. An ordinal above 6 matches no case and nothing opens;
            // for example, ordinal 2 calls openRentSuccess.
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
