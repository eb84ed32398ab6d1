/*
 * Opens the products screen at most once per saved state, then starts the purchase. invoke creates
 * a fresh instance that shares parentCall and runs invokeSuspend at once. The body reaches the
 * PaymentViewModel through parentCall.this$1.this$0 and uses its stateHandle flag
 * NEED_OPEN_PRODUCTS_KEY, its navigator, args, mapper and purchaseParams. The flag is cleared only
 * after navigation, so a later run skips the screen but still launches the purchase.
 */
package payment.tv.coroutines;

import java.util.Objects;

import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import payment.tv.factory.ConsumptionFragmentCreator;
import app.payment.args.PaymentScreenArgs;
import app.nav.fragment.LandingNavigation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel$PreparePurchaseCoroutine;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel$PreparePurchaseCoroutine$PurchaseCollector;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

/**
 * Класс {@link PreparePurchaseContinuation} отвечает за:
 * 1. Открытие экрана продуктов, если это ещё требуется;
 * 2. Запуск покупки с подготовленными параметрами;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel$preparePurchase$1$3$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class PreparePurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Collector that leads through this$1 to the coroutine holding val$j and val$l, and through
    // this$1.this$0 to the view model.
    public final PaymentViewModel$PreparePurchaseCoroutine$PurchaseCollector parentCall;

    /**
     * Инициализация значений
     *
     * @param completion продолжение, которое будет возобновлено
     * @param parentCall внешняя корутина подготовки покупки
     */
    public PreparePurchaseContinuation(Continuation completion, PaymentViewModel$PreparePurchaseCoroutine$PurchaseCollector parentCall) {
        super(2, completion);
        this.parentCall = parentCall;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreparePurchaseContinuation(completion, this.parentCall);
    }
    
    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PreparePurchaseContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Открывает экран продуктов (один раз) и запускает покупку
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The flag is read from stateHandle.values under NEED_OPEN_PRODUCTS_KEY. A missing entry
        // counts as true, so the first run opens the screen, and a stored value that is not a
        // Boolean fails the cast.
        Boolean bool = (Boolean) this.parentCall.this$1.this$0.stateHandle.values.get("NEED_OPEN_PRODUCTS_KEY");
        if (bool == null ? true : bool.booleanValue()) {
            PaymentViewModel paymentViewModel = this.parentCall.this$1.this$0;
            PaymentScreenListener paymentScreenNavigator = paymentViewModel.navigator;
            PaymentScreenArgs paymentScreenArgs = paymentViewModel.getArgs();
            ConsumptionMode consumptionMode = this.parentCall.this$1.val$l;
            // Throws NullPointerException when the navigator is null, before any navigation
            // happens.
            Objects.requireNonNull((PaymentScreenNavigator) paymentScreenNavigator);
            // Pushes a FragmentScreen named PAYMENT_PRODUCTS_SCREEN_NAME whose
            // ConsumptionFragmentCreator carries the screen args and the consumption mode taken
            // from val$l.
            LandingNavigation.navigate(((PaymentScreenNavigator) paymentScreenNavigator).storeHolder().router, com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_PRODUCTS_SCREEN_NAME", true, new ConsumptionFragmentCreator(paymentScreenArgs, consumptionMode)), null, 2, null);
            // The flag is set after navigate, so a throw there leaves it unset and the next run
            // tries again. Once it is FALSE, the block is skipped.
            this.parentCall.this$1.this$0.stateHandle.set("NEED_OPEN_PRODUCTS_KEY", Boolean.FALSE);
        }
        PaymentViewModel$PreparePurchaseCoroutine coroutine = this.parentCall.this$1;
        PaymentViewModel paymentViewModel2 = coroutine.this$0;
        // Runs on every call, whether or not the screen opened: val$j is converted by mapper.map
        // and launched together with the view model's purchaseParams.
        paymentViewModel2.launchPurchase(paymentViewModel2.mapper.map(coroutine.val$j), this.parentCall.this$1.this$0.purchaseParams);
        return Unit.INSTANCE;
    }
}
