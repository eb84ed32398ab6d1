/*
 * Turns on the loading indicator while a top-up runs by posting true to the loading state of the
 * navigator held by parentCall.viewModel. invoke builds a fresh instance through create with the
 * same parentCall and runs invokeSuspend at once, returning Unit.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Класс {@link SmsTopUpContinuation} отвечает за:
 * 1. Включение состояния загрузки при пополнении;
 */
@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$topUp$1$1", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsTopUpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Top-up coroutine. Unlike the purchase handlers, the view model is read from its viewModel
    // field, not from this$0.
    public final TopUpByLinkedCardCoroutine parentCall;

    /**
     * Инициализация значений
     *
     * @param topUpCoroutine корутина пополнения
     * @param completion продолжение, которое будет возобновлено
     */
    public SmsTopUpContinuation(TopUpByLinkedCardCoroutine topUpCoroutine, Continuation completion) {
        // Arity 2 matches the value and completion that invoke takes.
        super(2, completion);
        this.parentCall = topUpCoroutine;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SmsTopUpContinuation(parentCall, completion);
    }

    /**
     * Создаёт новый экземпляр и сразу выполняет его
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SmsTopUpContinuation) (Continuation) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Передаёт в навигатор признак загрузки
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Passes, because invoke hands in Unit rather than a failure.
        kotlin.ResultKt.throwOnFailure(result);
        ((PaymentScreenNavigator) parentCall.viewModel.navigator).loadingState().post(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
