/*
 * No-argument back-press callback that passes the back press to the wrapped fragment's view model
 * and returns true.
 */
package app.payment.methods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel;

public final class SberBackPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public SberBackPressHandler(PaymentSberSpasiboFragment paymentSberSpasiboFragment) {
        super(0, paymentSberSpasiboFragment, PaymentSberSpasiboFragment.class, "performOnBackPressed", "performOnBackPressed()Z", 0);
    }

    @Override
    public Object invoke() {
        // The view model field is read directly on every call, so it must be set before the first
        // back press arrives.
        PaymentSberSpasiboViewModel paymentSberSpasiboViewModel = ((PaymentSberSpasiboFragment) this.receiver).viewModel;
        // An unset view model raises Kotlin's uninitialized-property exception; the throw after it
        // is never reached.
        if (paymentSberSpasiboViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // True is returned whatever the view model does with the back press.
        paymentSberSpasiboViewModel.onBackPressed();
        return Boolean.TRUE;
    }
}
