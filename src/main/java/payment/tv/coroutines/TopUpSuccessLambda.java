/*
 * Finishes a successful top-up by linked card. It offers TRUE to the navigator's top-up factory,
 * sets the settings factory to TRUE, then goes back one screen. The navigator is reached through
 * the step's owner and cast to PaymentScreenNavigator. invoke creates a fresh instance for the
 * same step via create and runs invokeSuspend at once.
 */
package payment.tv.coroutines;

import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel$topUpByLinkedCard$1$4$1", f = "PaymentTopUpMethodsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopUpSuccessLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TopUpByLinkedCardContext.Step owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).getTopUpFactory().offer(Boolean.TRUE);
        ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).getSettingsFactory().setValue(Boolean.TRUE);
        ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showBackScreen();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((TopUpSuccessLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TopUpSuccessLambda(Continuation continuation, TopUpByLinkedCardContext.Step step) {
        super(2, continuation);
        this.owner = step;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the step is carried over; obj is discarded.
        TopUpSuccessLambda topUpSuccessLambda = new TopUpSuccessLambda(continuation, this.owner);
        return (Continuation<Unit>) (Continuation) topUpSuccessLambda;
    }
}
