/*
 * Sends true into the navigator's promo channel when a step of the linked-card purchase runs,
 * reaching the navigator through the enclosing purchase block and its view model. create and
 * invoke each make a new copy tied to the same enclosing block and the given continuation, and
 * invoke runs the body directly. The body does not suspend, so it always returns Unit.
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

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel$purchase$2$1", f = "PaymentLinkedCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LinkedCardPurchaseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Enclosing purchase block; its this$0 is the view model whose navigator gets the promo
    // signal.
    public final PaymentLinkedCardPurchaseLambda this$0;

    public LinkedCardPurchaseLambda(PaymentLinkedCardPurchaseLambda paymentLinkedCardPurchaseLambda, Continuation dVar) {
        super(2, dVar);
        this.this$0 = paymentLinkedCardPurchaseLambda;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new LinkedCardPurchaseLambda(this.this$0, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        LinkedCardPurchaseLambda linkedCardPurchaseLambda = new LinkedCardPurchaseLambda(this.this$0, dVar);
        Unit unit = Unit.INSTANCE;
        linkedCardPurchaseLambda.invokeSuspend(unit);
        return unit;
    }

    // Checks the incoming result for a failure first, then casts the navigator to
    // PaymentScreenNavigator; a different navigator implementation would fail the cast.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((PaymentScreenNavigator) this.this$0.this$0.navigator).getPromoFactory().send(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
