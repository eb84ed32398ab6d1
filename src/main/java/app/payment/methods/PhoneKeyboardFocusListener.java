/*
 * When the watched view gains focus, reveals the entry fragment's on-screen phone keyboard and
 * moves focus onto it.
 */
package app.payment.methods;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import tv.fenvinor.androidtv.R;

public final class PhoneKeyboardFocusListener implements View.OnFocusChangeListener {
    /**
     * Fragment whose cached view lookup supplies the keyboard view.
     */
    public final PaymentEnterPhoneFragment host;

    public PhoneKeyboardFocusListener(PaymentEnterPhoneFragment paymentEnterPhoneFragment) {
        this.host = paymentEnterPhoneFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Losing focus is ignored, so the keyboard keeps whatever visibility it already had.
        if (z) {
            KeyboardView keyboardView = (KeyboardView) this.host.findCachedView(R.id.paymentEnterPhoneKeyboard);
            // Throws if the layout has no keyboard view with this ID.
            Intrinsics.checkNotNullExpressionValue(keyboardView, "paymentEnterPhoneKeyboard");
            // The keyboard is made visible before requestFocus, since a hidden view cannot take
            // focus.
            keyboardView.setVisibility(View.VISIBLE);
            ((KeyboardView) this.host.findCachedView(R.id.paymentEnterPhoneKeyboard)).requestFocus();
        }
    }
}
