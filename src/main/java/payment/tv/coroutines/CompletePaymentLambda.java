/*
 * Runs after a new-card payment completes. It names the current screen, then routes the navigator
 * to the screen that matches the stored back-action product type. For promo-code activation it
 * also offers TRUE to the top-up factory and goes back one screen. invoke goes through create to
 * get a fresh instance bound to the same handler and transaction, then runs invokeSuspend directly
 * without suspending. The navigator is cast to PaymentScreenNavigator at every use, so a navigator
 * of any other type fails with ClassCastException.
 */
package payment.tv.coroutines;

import app.domain.payment.ProductType;
import app.domain.payment.TransactionInfo;
import app.payment.model.PaymentAction;
import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$completePayment$5$1$1", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompletePaymentLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Handler whose viewModel supplies both the navigator and the payment mode.
    public final PaymentNewCardViewModel.CompletePaymentHandler owner;
    public final TransactionInfo result;

    @Override
    public final Object invokeSuspend(Object obj) {
        ((PaymentScreenNavigator) this.owner.viewModel.navigator).getNavigator().setScreenName("PAYMENT_SCREEN_NAME");
        ProductType value = ((PaymentScreenNavigator) this.owner.viewModel.navigator).getBackActionLiveData().getValue();
        // A null back action skips routing entirely; the promo-code step below still runs.
        if (value != null) {
            // Routing follows the enum's ordinal position, so reordering ProductType constants
            // changes which screen opens. For example, ordinal 4 opens the subscriptions screen,
            // and any ordinal above 6 falls to default and opens nothing.
            switch (value.ordinal()) {
                case 0:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showMainScreen();
                    break;
                case 1:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showSportScreen();
                    break;
                case 2:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showProgramScreen();
                    break;
                case 3:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showGameScreen();
                    break;
                case 4:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showSubscriptionsScreen();
                    break;
                case 5:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showMovieScreen();
                    break;
                case 6:
                    ((PaymentScreenNavigator) this.owner.viewModel.navigator).showPurchasedSubscriptionScreen();
                    break;
                default:
                    break;
            }
        }
        // This check runs after the routing above, so both navigations can happen in order: first
        // the back-action screen, then showBackScreen.
        if (PaymentNewCardViewModel.modeOf(this.owner.viewModel) == PaymentAction.ACTIVATION_PROMO_CODE) {
            PaymentNewCardViewModel paymentNewCardViewModel = this.owner.viewModel;
            ((PaymentScreenNavigator) paymentNewCardViewModel.navigator).getTopUpFactory().offer(Boolean.TRUE);
            ((PaymentScreenNavigator) paymentNewCardViewModel.navigator).showBackScreen();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((CompletePaymentLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CompletePaymentLambda(Continuation continuation, TransactionInfo transactionInfo, PaymentNewCardViewModel.CompletePaymentHandler completePaymentHandler) {
        super(2, continuation);
        this.result = transactionInfo;
        this.owner = completePaymentHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies result and owner into the new instance; the obj argument is not kept.
        CompletePaymentLambda completePaymentLambda = new CompletePaymentLambda(continuation, this.result, this.owner);
        return (Continuation<Unit>) (Continuation) completePaymentLambda;
    }
}
