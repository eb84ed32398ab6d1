/*
 * Navigates away once the status step of this purchase flow finishes. The navigator's back-action
 * product type picks the destination screen, and a missing value leaves the user where they are.
 * The view model is reached through the step's outer reference. invoke builds a fresh instance for
 * the same step through create and runs invokeSuspend without suspending, ignoring the emitted
 * value. The new-card and quiet-purchase handlers use the same routing table, so the three stay
 * consistent only if they are edited together.
 */
package payment.tv.coroutines;

import app.domain.payment.ProductType;
import app.payment.tv.navigation.PaymentScreenNavigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel$purchase$2$3$1", f = "PaymentSberSpasiboViewModel.kt", l = {}, m = "invokeSuspend")
public final class SberSpasiboStatusLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Status step; its outer field leads to the view model and its navigator.
    public final PaymentSberSpasiboViewModel.PurchaseFlow.StatusStep owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A null back action skips navigation.
        ProductType value = ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).getBackActionLiveData().getValue();
        if (value != null) {
            // Routing is by ordinal. For example, a back action with ordinal 2 opens the program
            // screen. Positions past 6 fall to default with no navigation, and reordering the enum
            // changes every destination.
            switch (value.ordinal()) {
                case 0:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showMainScreen();
                    break;
                case 1:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showSportScreen();
                    break;
                case 2:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showProgramScreen();
                    break;
                case 3:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showGameScreen();
                    break;
                case 4:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showSubscriptionsScreen();
                    break;
                case 5:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showMovieScreen();
                    break;
                case 6:
                    ((PaymentScreenNavigator) this.owner.outer.viewModel.navigator).showPurchasedSubscriptionScreen();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((SberSpasiboStatusLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches Function2: the emitted value plus the continuation.
    public SberSpasiboStatusLambda(Continuation continuation, PaymentSberSpasiboViewModel.PurchaseFlow.StatusStep statusStep) {
        super(2, continuation);
        this.owner = statusStep;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SberSpasiboStatusLambda sberSpasiboStatusLambda = new SberSpasiboStatusLambda(continuation, this.owner);
        return (Continuation<Unit>) (Continuation) sberSpasiboStatusLambda;
    }
}
