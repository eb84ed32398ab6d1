/*
 * Turns on the loading indicator for a purchase confirmed by SMS by posting true to the loading
 * state of the navigator on the view model at parentCall.this$0. invoke makes a new instance
 * through create, with the same parentCall, and runs the body at once. The body has no suspension
 * point and returns Unit.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$PurchaseCoroutine;

/**
 * Класс {@link SmsPurchaseSuccessContinuation} отвечает за:
 * 1. Включение состояния загрузки при покупке с подтверждением по смс;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$purchase$1$2", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsPurchaseSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchase coroutine whose this$0 is the SMS view model. Every instance that create makes
    // shares it.
    public final PaymentSmsCodeViewModel$PurchaseCoroutine parentCall;

    /**
     * Инициализация значений
     *
     * @param purchaseCoroutine корутина покупки при оплате смс
     * @param completion продолжение, которое будет возобновлено
     */
    public SmsPurchaseSuccessContinuation(PaymentSmsCodeViewModel$PurchaseCoroutine purchaseCoroutine, Continuation completion) {
        super(2, completion);
        this.parentCall = purchaseCoroutine;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is unused, so only parentCall and completion carry over.
        return (Continuation<Unit>) (Continuation) new SmsPurchaseSuccessContinuation(this.parentCall, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SmsPurchaseSuccessContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Передаёт в навигатор признак загрузки
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only if result holds a failure, which the Unit from invoke never is.
        kotlin.ResultKt.throwOnFailure(result);
        ((PaymentScreenNavigator) this.parentCall.this$0.navigator).loadingState().post(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
