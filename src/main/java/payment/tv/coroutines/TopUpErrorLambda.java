/*
 * Reports a failed top-up by linked card. A throwable of the screen-exception type opens the
 * navigator's top-up error screen for the current index with the linked-card method. Any other
 * throwable is published on the view model's error events. The throwable is fixed at construction
 * and create passes it on, so every instance made from this one reports the same error.
 */
package payment.tv.coroutines;

import app.error.screen.SberbankScreenException;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel$topUpByLinkedCard$1$3$1", f = "PaymentTopUpMethodsViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopUpErrorLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Failure to report; set once by the constructor.
    public final Throwable error;
    public final TopUpErrorHandler outer;

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.error;
        // This check guards the cast below. A null throwable fails it and goes to the else branch,
        // which publishes null on the error events.
        if (th instanceof SberbankScreenException) {
            PaymentTopUpMethodsViewModel paymentTopUpMethodsViewModel = this.outer.viewModel;
            ((PaymentScreenNavigator) paymentTopUpMethodsViewModel.getNavigator()).showTopUpError(paymentTopUpMethodsViewModel.currentIndex, PaymentMethodType.LINKED_CREDIT_CARD, (SberbankScreenException) th);
        } else {
            CommonExtensionsKt.errorState(this.outer.viewModel.getErrorEvents(), th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        return ((TopUpErrorLambda) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TopUpErrorLambda(TopUpErrorHandler topUpErrorHandler, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.outer = topUpErrorHandler;
        this.error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes the stored throwable on; the obj argument is ignored.
        TopUpErrorLambda topUpErrorLambda = new TopUpErrorLambda(this.outer, this.error, continuation);
        return (Continuation<Unit>) (Continuation) topUpErrorLambda;
    }
}
