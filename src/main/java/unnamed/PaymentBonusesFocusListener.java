/*
 * Reacts to focus changes in two unrelated screens, chosen by kind. Kind 0 ties a bonus-amount
 * EditText to the fragment's on-screen keyboard: gaining focus reveals the keyboard and hands
 * focus to it, and losing focus refreshes the bonus text when something was typed. Kind 1 forwards
 * the focus state to a collection list view model, but only while that screen is resumed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import app.client.feature.payment.methods.bonuses.PaymentBonusesFragment;
import app.collectionlist.viewmodel.CollectionListFragment.FocusRef;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;

import tv.fenvinor.androidtv.R;

public final class PaymentBonusesFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Only kind 0 reads this field, and it must be an EditText.
     */
    public final Object view;
    public final Object owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean z = false;
        switch (kind) {
            case 0:
                // Visibility 0 is View.VISIBLE. The keyboard is shown and focused only when it was
                // hidden, so focus moves away from the edit text on the first gain only, while the
                // keyboard stays open.
                if (hasFocus) {
                    KeyboardView keyboardView = (KeyboardView) ((PaymentBonusesFragment) owner).findCachedView(R.id.paymentSberSpasiboBonusesKeyboard);
                    Intrinsics.checkNotNullExpressionValue(keyboardView, "paymentSberSpasiboBonusesKeyboard");
                    if (!(keyboardView.getVisibility() == 0)) {
                        KeyboardView keyboardView2 = (KeyboardView) ((PaymentBonusesFragment) owner).findCachedView(R.id.paymentSberSpasiboBonusesKeyboard);
                        Intrinsics.checkNotNullExpressionValue(keyboardView2, "paymentSberSpasiboBonusesKeyboard");
                        keyboardView2.setVisibility(0);
                        ((KeyboardView) ((PaymentBonusesFragment) owner).findCachedView(R.id.paymentSberSpasiboBonusesKeyboard)).requestFocus();
                    }
                }
                // Null and empty text both skip the refresh. For example, losing focus with "150"
                // typed calls refreshBonusesText, while losing it with an empty field does
                // nothing.
                if (!hasFocus) {
                    CharSequence text = ((EditText) this.view).getText();
                    if (!(text == null || text.length() == 0)) {
                        z = true;
                    }
                    if (z) {
                        PaymentBonusesFragment.refreshBonusesText((PaymentBonusesFragment) owner);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Object obj = owner;
                // this$0 is the enclosing collection list fragment, whose lifecycle gates the
                // update.
                Lifecycle lifecycle = ((FocusRef) obj).this$0.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // Focus changes that arrive while the screen is paused or being torn down are
                // ignored, so the view model only records focus while the screen is in RESUMED.
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    ((FocusRef) obj).this$0.getViewModel().setFocused(hasFocus);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public PaymentBonusesFocusListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.view = obj;
        this.owner = obj2;
    }
}
