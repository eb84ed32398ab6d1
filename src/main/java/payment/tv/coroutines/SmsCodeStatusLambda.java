/*
 * After a step of the SMS-code top-up, sends true into the top-up channel, sets the settings live
 * data to true, and then opens the screen named by the stored back action. The navigator is the
 * view model's dependency, reached through the top-up collector and its parent block. create and
 * invoke each make a copy bound to the same collector, and invoke runs the body at once. Nothing
 * suspends, so it returns Unit.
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
import util.channel.ChannelHolder;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel$topUp$1$4$1", f = "PaymentSmsCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmsCodeStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Collector whose this$0.viewModel chain leads to the view model holding the dependency used
    // as navigator.
    public final SmsTopUpLambda.TopUpCollector this$0;

    public SmsCodeStatusLambda(Continuation dVar, SmsTopUpLambda.TopUpCollector aVar) {
        super(2, dVar);
        this.this$0 = aVar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new SmsCodeStatusLambda(dVar, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        SmsCodeStatusLambda smsCodeStatusLambda = new SmsCodeStatusLambda(dVar, this.this$0);
        Unit unit = Unit.INSTANCE;
        smsCodeStatusLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The channel send and the settings update come before navigation and happen even when no
        // back action is stored; the dependency is cast to PaymentScreenNavigator for each call.
        ChannelHolder topUpChannel = ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).getTopUpFactory();
        // The same Boolean.TRUE is sent to the channel and written to the settings live data.
        Boolean bool = Boolean.TRUE;
        topUpChannel.send(bool);
        ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).getSettingsFactory().setValue(bool);
        ProductType productType = ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).getBackActionLiveData().getValue();
        // Same ordinal mapping as the linked-card status block: 0 opens the main screen, 5 the
        // movie screen, 6 the purchased-subscription screen. With a null value or an ordinal above
        // 6, only the two signals above take effect.
        if (productType != null) {
            int ordinal = productType.ordinal();
            if (ordinal == 0) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showMainScreen();
            } else if (ordinal == 1) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showSportScreen();
            } else if (ordinal == 2) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showProgramScreen();
            } else if (ordinal == 3) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showGameScreen();
            } else if (ordinal == 4) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showSubscriptionsScreen();
            } else if (ordinal == 5) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showMovieScreen();
            } else if (ordinal == 6) {
                ((PaymentScreenNavigator) this.this$0.this$0.viewModel.dependency).showPurchasedSubscriptionScreen();
            }
        }
        return Unit.INSTANCE;
    }
}
