/*
 * Applies a payment variant choice on a payment fragment. Id 0 stores PaymentPreference.ONLY_CARD
 * in the view model's _preference and hides the bonuses keyboard. Id 1 stores BONUS and shows the
 * keyboard. Any other id throws NullPointerException. The Boolean argument is only unboxed, so its
 * value never changes the outcome, though a null or non-Boolean argument fails.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.domain.payment.PaymentPreference;
import app.payment.methods.PaymentSberSpasiboFragment;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel;
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView;
import tv.fenvinor.androidtv.R;

public final class SpasiboVariantLambda extends Lambda implements Function1 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be the payment fragment that requireViewModel and findCachedView are called on, for
     * both ids.
     */
    public final Object owner;

    public SpasiboVariantLambda(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        if (i == 0) {
            ((Boolean) obj).booleanValue();
            PaymentSberSpasiboViewModel requireViewModel = PaymentSberSpasiboFragment.requireViewModel((PaymentSberSpasiboFragment) this.owner);
            PaymentPreference preference = PaymentPreference.ONLY_CARD;
            Objects.requireNonNull(requireViewModel);
            Intrinsics.checkNotNullParameter(preference, "variant");
            // The preference is written before the keyboard is touched, so the stored variant
            // changes even if the view lookup below fails.
            requireViewModel._preference.setValue(preference);
            // If findCachedView returns null, the Kotlin check below throws NullPointerException
            // with the view's name, rather than failing at setVisibility.
            KeyboardView keyboardView = (KeyboardView) ((PaymentSberSpasiboFragment) this.owner).findCachedView(R.id.paymentSberSpasiboBonusesKeyboard);
            Intrinsics.checkNotNullExpressionValue(keyboardView, "paymentSberSpasiboBonusesKeyboard");
            // 8 is View.GONE: the bonus keyboard is hidden only for card-only; id 1 makes it
            // visible again.
            keyboardView.setVisibility(8);
            return unit;
        } else if (i != 1) {
            throw null;
        } else {
            ((Boolean) obj).booleanValue();
            PaymentSberSpasiboViewModel requireViewModel2 = PaymentSberSpasiboFragment.requireViewModel((PaymentSberSpasiboFragment) this.owner);
            PaymentPreference preference2 = PaymentPreference.BONUS;
            Objects.requireNonNull(requireViewModel2);
            Intrinsics.checkNotNullParameter(preference2, "variant");
            requireViewModel2._preference.setValue(preference2);
            KeyboardView keyboardView2 = (KeyboardView) ((PaymentSberSpasiboFragment) this.owner).findCachedView(R.id.paymentSberSpasiboBonusesKeyboard);
            Intrinsics.checkNotNullExpressionValue(keyboardView2, "paymentSberSpasiboBonusesKeyboard");
            // 0 is View.VISIBLE.
            keyboardView2.setVisibility(0);
            return unit;
        }
    }
}
