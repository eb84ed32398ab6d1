/*
 * Shows the loading indicator during an account purchase by posting true to the loading state of
 * the navigator on the view model at parentCall.this$0. invoke creates a new instance that keeps
 * the same parentCall and runs its body at once, ending by returning Unit.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel$PurchaseContext;

/**
 * Класс {@link PurchaseSuccessContinuation} отвечает за:
 *
 * 1. Включение состояния загрузки при покупке с помощью аккаунта;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel$purchase$2$1", f = "PaymentOkkoAccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Purchase context whose this$0 is the account view model. It is the only state, and create
    // copies it into each instance.
    public final PaymentOkkoAccountViewModel$PurchaseContext parentCall;

    /**
     * Инициализация значений
     *
     * @param purchaseContext контекст покупки
     * @param completion продолжение, которое будет возобновлено
     */
    public PurchaseSuccessContinuation(PaymentOkkoAccountViewModel$PurchaseContext purchaseContext, Continuation completion) {
        super(2, completion);
        this.parentCall = purchaseContext;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // value is ignored, so each run differs only in its completion.
        return (Continuation<Unit>) (Continuation) new PurchaseSuccessContinuation(this.parentCall, completion);
    }

    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PurchaseSuccessContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Передаёт в навигатор признак загрузки
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only when result holds a failure. invoke passes Unit, so the post always follows.
        kotlin.ResultKt.throwOnFailure(result);
        ((PaymentScreenNavigator) this.parentCall.this$0.navigator).loadingState().post(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
