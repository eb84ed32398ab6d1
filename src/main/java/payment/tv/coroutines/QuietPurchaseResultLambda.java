/*
 * Routes the user back after a quiet purchase step on the products view model completes. It reads
 * the navigator's back-action product type and opens the matching screen; if none is stored,
 * nothing happens. The view model is reached through two owner hops, from the step to its context.
 * invoke creates a fresh instance for the same step and runs it immediately, discarding the
 * emitted value.
 */
package payment.tv.coroutines;

import app.domain.payment.ProductType;
import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$quietPurchase$1$3$1", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuietPurchaseResultLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Step whose own owner is the QuietPurchaseContext holding the view model.
    public final QuietPurchaseContext.Step owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A null value means no back action was set, and routing is skipped.
        ProductType value = ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).getBackActionLiveData().getValue();
        if (value != null) {
            // Screens are chosen by ordinal position: 0 main, 1 sport, 2 program, 3 game, 4
            // subscriptions, 5 movie, 6 purchased subscription. Reordering the ProductType
            // constants would reroute every case, and ordinals above 6 open nothing.
            switch (value.ordinal()) {
                case 0:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showMainScreen();
                    break;
                case 1:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showSportScreen();
                    break;
                case 2:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showProgramScreen();
                    break;
                case 3:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showGameScreen();
                    break;
                case 4:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showSubscriptionsScreen();
                    break;
                case 5:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showMovieScreen();
                    break;
                case 6:
                    ((PaymentScreenNavigator) this.owner.owner.viewModel.navigator).showPurchasedSubscriptionScreen();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((QuietPurchaseResultLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public QuietPurchaseResultLambda(Continuation continuation, QuietPurchaseContext.Step step) {
        super(2, continuation);
        this.owner = step;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the step is copied; create ignores obj.
        QuietPurchaseResultLambda quietPurchaseResultLambda = new QuietPurchaseResultLambda(continuation, this.owner);
        return (Continuation<Unit>) (Continuation) quietPurchaseResultLambda;
    }
}
