/*
 * Sends true into the navigator's promo channel when a step of the quiet purchase runs, reaching
 * the navigator through the quiet purchase job's view model. create and invoke each make a fresh
 * copy tied to the same job and the given continuation, and invoke runs the body immediately. The
 * body never suspends, so it returns Unit.
 */
package payment.tv.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.payment.tv.navigation.PaymentScreenNavigator;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel$quietPurchase$1$1", f = "PaymentProductsViewModel.kt", l = {}, m = "invokeSuspend")
public final class QuietPurchaseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Job whose viewModel supplies the navigator that receives the promo signal.
    public final QuietPurchaseJob this$0;

    public QuietPurchaseLambda(QuietPurchaseJob quietPurchaseJob, Continuation dVar) {
        super(2, dVar);
        this.this$0 = quietPurchaseJob;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new QuietPurchaseLambda(this.this$0, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        QuietPurchaseLambda quietPurchaseLambda = new QuietPurchaseLambda(this.this$0, dVar);
        Unit unit = Unit.INSTANCE;
        quietPurchaseLambda.invokeSuspend(unit);
        return unit;
    }

    // Checks the incoming result for a failure, then casts the navigator to PaymentScreenNavigator
    // before sending; another navigator implementation would fail the cast.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((PaymentScreenNavigator) this.this$0.viewModel.navigator).getPromoFactory().send(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
