/*
 * Handles a key code as a one-argument function for payment screens, the sport screen and the
 * on-screen keyboard, with kind choosing the screen. Cases 0, 1 and 3 act only on key code 17 and
 * return FALSE. The sport case returns TRUE for every key code and clears its pending refresh for
 * each one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import app.domain.payment.SessionState;
import app.payment.methods.PaymentMethodsFragment;
import app.payment.methods.PaymentTopUpMethodsFragment;
import app.sport.tournament.SportFragment;
import app.sport.viewmodel.SportViewModel;
import app.tv.keyboard.settings.KeyboardListener;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.RusEngKeyboardView;

public final class KeyboardActionLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final java.lang.Object view;
    public final java.lang.Object owner;

    public KeyboardActionLambda(int i, java.lang.Object obj, java.lang.Object obj2) {
        super(1);
        this.kind = i;
        this.view = obj;
        this.owner = obj2;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.kind) {
            case 0:
                if (((java.lang.Number) obj).intValue() == 17) {
                    // On key code 17 the payment session moves to SessionState.OPEN; any other
                    // code changes nothing, and FALSE is returned either way.
                    PaymentMethodsFragment.getViewModel((PaymentMethodsFragment) this.owner).updateSession(SessionState.OPEN);
                }
                return Boolean.FALSE;
            case 1:
                if (((java.lang.Number) obj).intValue() == 17) {
                    PaymentTopUpMethodsFragment.getViewModel((PaymentTopUpMethodsFragment) this.owner).updateSession(SessionState.OPEN);
                }
                return Boolean.FALSE;
            case 2: {
                int keyCode = ((java.lang.Number) obj).intValue();
                SportFragment sportFragment = (SportFragment) this.owner;
                // pendingRefresh is cleared for every key code before the check, and only code 17
                // also turns off the sport view model's focus state.
                sportFragment.pendingRefresh = false;
                if (keyCode == 17) {
                    SportViewModel viewModel = sportFragment.viewModel;
                    viewModel.updateFocusState(false);
                }
                return Boolean.TRUE;
            }
            case 3:
                if (((java.lang.Number) obj).intValue() == 17) {
                    // When the keyboard has no listener set, code 17 does nothing.
                    KeyboardListener listener = ((RusEngKeyboardView) this.view).getListener();
                    if (listener != null) {
                        listener.onClear();
                    }
                }
                return Boolean.FALSE;
            default:
                break;
        }
        throw null;
    }
}
