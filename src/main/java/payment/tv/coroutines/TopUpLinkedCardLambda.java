/*
 * Sends true into the navigator's promo channel when the linked-card top-up step runs, reaching
 * the navigator through the top-up job's view model. create and invoke each make a fresh copy
 * bound to the same job and the given continuation, and invoke runs the body right away. Nothing
 * suspends, so the result is always Unit.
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

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel$topUpByLinkedCard$1$1", f = "PaymentTopUpMethodsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopUpLinkedCardLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Job whose viewModel holds the navigator that receives the promo signal.
    public final LinkedCardTopUpJob this$0;

    public TopUpLinkedCardLambda(LinkedCardTopUpJob linkedCardTopUpJob, Continuation dVar) {
        super(2, dVar);
        this.this$0 = linkedCardTopUpJob;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new TopUpLinkedCardLambda(this.this$0, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        TopUpLinkedCardLambda topUpLinkedCardLambda = new TopUpLinkedCardLambda(this.this$0, dVar);
        Unit unit = Unit.INSTANCE;
        topUpLinkedCardLambda.invokeSuspend(unit);
        return unit;
    }

    // Checks the incoming result for a failure first, then casts the navigator to
    // PaymentScreenNavigator before sending; another implementation would fail the cast.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((PaymentScreenNavigator) this.this$0.viewModel.navigator).getPromoFactory().send(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
