/*
 * Combines a purchased element and a product into the header model for the new-card payment
 * screen. invoke copies both values onto a new instance bound to the same view model and calls
 * invokeSuspend. invokeSuspend reads the view model's converter and mode and returns whatever
 * createModeInfo produces. The mode must be set on the view model before this runs, or the call
 * throws.
 */
package payment.tv.coroutines;

import app.billing.product.Product;
import app.domain.payment.PurchasedElement;
import app.payment.model.PaymentAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel$loadHeader$1", f = "PaymentNewCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadHeaderLambda extends SuspendLambda implements Function3<PurchasedElement, Product, Continuation<?>, Object> {
    // Hold the two inputs for one run. invoke assigns them and invokeSuspend casts them back.
    public Object element;
    public Object product;
    public final PaymentNewCardViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        PurchasedElement purchasedElement = (PurchasedElement) this.element;
        Product product = (Product) this.product;
        PaymentNewCardViewModel paymentNewCardViewModel = this.model;
        PaymentUiConverter paymentUiConverter = paymentNewCardViewModel.uiConverter;
        PaymentAction paymentAction = paymentNewCardViewModel.mode;
        // An unset mode raises UninitializedPropertyAccessException naming mode; the throw null
        // after it is never reached.
        if (paymentAction == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mode");
            throw null;
        }
        // Mask 8 sets bit 3, so the $default helper uses the declared default for the fourth
        // parameter and ignores the null passed there. The element contributes only its name.
        return PaymentUiConverter.createModeInfo$default(paymentUiConverter, paymentAction, purchasedElement.getName(), product, null, 8);
    }

    @Override
    public final Object invoke(PurchasedElement purchasedElement, Product product, Continuation<?> continuation) {
        LoadHeaderLambda loadHeaderLambda = new LoadHeaderLambda(this.model, continuation);
        loadHeaderLambda.element = purchasedElement;
        loadHeaderLambda.product = product;
        return loadHeaderLambda.invokeSuspend(Unit.INSTANCE);
    }

    public LoadHeaderLambda(PaymentNewCardViewModel paymentNewCardViewModel, Continuation continuation) {
        super(3, continuation);
        this.model = paymentNewCardViewModel;
    }
}
