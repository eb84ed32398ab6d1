/*
 * Handles a failure from the linked-card purchase on a coroutine. A payment-confirmation exception
 * sends the user to the SMS code screen for the linked credit card; any other throwable becomes
 * the view model's error state. The throwable and the handler leading to the view model are
 * captured at construction, and create and invoke copy both onto a new instance with the given
 * continuation. invoke runs the body at once; nothing suspends, so the result is Unit unless an
 * exception escapes.
 */
package payment.tv.coroutines;

import app.billing.product.Product;
import app.error.screen.PaymentConfirmationException;
import app.payment.args.PaymentScreenArgs;
import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.payment.tv.navigation.PaymentScreenListener;
import app.payment.tv.navigation.PaymentScreenNavigator;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel$purchase$2$2$1", f = "PaymentLinkedCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LinkedCardPurchaseErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The failure being handled; its runtime type alone picks the branch in invokeSuspend.
    public final Throwable $it;
    // Handler whose purchaseLambda.this$0 chain leads to the view model that owns the error state,
    // navigator, args and product.
    public final PurchaseErrorHandler this$0;

    public LinkedCardPurchaseErrorLambda(PurchaseErrorHandler purchaseErrorHandler, Throwable th, Continuation dVar) {
        super(2, dVar);
        this.this$0 = purchaseErrorHandler;
        this.$it = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new LinkedCardPurchaseErrorLambda(this.this$0, this.$it, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation dVar = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(dVar, "completion");
        LinkedCardPurchaseErrorLambda linkedCardPurchaseErrorLambda = new LinkedCardPurchaseErrorLambda(this.this$0, this.$it, dVar);
        Unit unit = Unit.INSTANCE;
        linkedCardPurchaseErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.$it;
        // Example: a plain network error is written to errorState, while a
        // PaymentConfirmationException goes to the SMS code screen with the exception itself
        // passed along.
        if (!(th instanceof PaymentConfirmationException)) {
            CommonExtensionsKt.errorState(this.this$0.purchaseLambda.this$0.errorState, th);
        } else {
            PaymentLinkedCardViewModel paymentLinkedCardViewModel = this.this$0.purchaseLambda.this$0;
            PaymentConfirmationException confirmationException = (PaymentConfirmationException) th;
            // The navigator is held as a listener and cast to PaymentScreenNavigator at the call;
            // another listener implementation would fail the cast with ClassCastException.
            PaymentScreenListener paymentScreenListener = paymentLinkedCardViewModel.navigator;
            PaymentScreenArgs paymentScreenArgs = paymentLinkedCardViewModel.args;
            // args and product are late-initialized on the view model; if either is still unset,
            // the matching call below throws and no screen opens.
            if (paymentScreenArgs != null) {
                Product product = paymentLinkedCardViewModel.product;
                if (product != null) {
                    ((PaymentScreenNavigator) paymentScreenListener).openSmsCodeScreen(paymentScreenArgs, product, PaymentMethodType.LINKED_CREDIT_CARD, confirmationException);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                    // throwUninitializedPropertyAccessException never returns, so this throw is
                    // never reached; it only ends the branch for the compiler.
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("args");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
