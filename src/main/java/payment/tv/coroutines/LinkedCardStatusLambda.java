/*
 * Reads the product type stored in the navigator's back-action live data and opens the screen that
 * matches it. The navigator is reached through the status collector, its enclosing purchase flow
 * and the view model. create and invoke each build a new copy bound to the same collector, and
 * invoke runs the body at once and returns Unit. If no product type is stored, or its ordinal is
 * above 6, no screen is opened.
 */
package payment.tv.coroutines;

import app.domain.payment.ProductType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.payment.tv.navigation.PaymentScreenNavigator;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel$purchase$2$3$1", f = "PaymentLinkedCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LinkedCardStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Collector whose this$1.this$0 chain leads to the view model whose navigator performs the
    // navigation.
    public final PaymentLinkedCardViewModel.PurchaseFlow.StatusCollector this$0;

    public LinkedCardStatusLambda(Continuation dVar, PaymentLinkedCardViewModel.PurchaseFlow.StatusCollector statusCollector) {
        super(2, dVar);
        this.this$0 = statusCollector;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new LinkedCardStatusLambda(dVar, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        LinkedCardStatusLambda linkedCardStatusLambda = new LinkedCardStatusLambda(dVar, this.this$0);
        Unit unit = Unit.INSTANCE;
        linkedCardStatusLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getValue reads the current live data value without waiting; null means no back action
        // has been recorded and the method just returns.
        ProductType productType = ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).getBackActionLiveData().getValue();
        if (productType != null) {
            // Dispatch is by ordinal, so it depends on ProductType's declaration order: 0 opens
            // the main screen, 3 the game screen, 6 the purchased-subscription screen. Reordering
            // or inserting constants in ProductType changes which screen opens.
            int ordinal = productType.ordinal();
            if (ordinal == 0) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showMainScreen();
            } else if (ordinal == 1) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showSportScreen();
            } else if (ordinal == 2) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showProgramScreen();
            } else if (ordinal == 3) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showGameScreen();
            } else if (ordinal == 4) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showSubscriptionsScreen();
            } else if (ordinal == 5) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showMovieScreen();
            } else if (ordinal == 6) {
                ((PaymentScreenNavigator) this.this$0.this$1.this$0.navigator).showPurchasedSubscriptionScreen();
            }
        }
        return Unit.INSTANCE;
    }
}
