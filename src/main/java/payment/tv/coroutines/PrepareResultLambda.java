/*
 * Publishes the payment URL produced by the prepare step of the new-card payment. create stores
 * the emitted value on a fresh instance, and invoke then runs that instance's invokeSuspend.
 * invokeSuspend casts the value to PaymentInfo and posts its URL to the view model's paymentUrl.
 */
package payment.tv.coroutines;

import app.domain.payment.PaymentInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$prepare$1$3", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrepareResultLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Emitted value for one run. It must be a PaymentInfo or null, or the cast in invokeSuspend
    // throws ClassCastException.
    public Object value;
    public final PrepareContext owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentInfo paymentInfo = (PaymentInfo) this.value;
        // A null PaymentInfo posts null rather than skipping the update.
        this.owner.viewModel.paymentUrl.postValue(paymentInfo != null ? paymentInfo.getUrl() : null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((PrepareResultLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PrepareResultLambda(PrepareContext prepareContext, Continuation continuation) {
        super(2, continuation);
        this.owner = prepareContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PrepareResultLambda prepareResultLambda = new PrepareResultLambda(this.owner, continuation);
        // Unlike the other handlers, create keeps obj here, because invokeSuspend reads it.
        prepareResultLambda.value = obj;
        return (Continuation<Unit>) (Continuation) prepareResultLambda;
    }
}
