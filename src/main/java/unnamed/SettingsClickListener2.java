/*
 * Click handler for the payments settings screen that opens one of two dialogs in the fragment's
 * child fragment manager: id 0 the promocode dialog, id 1 the account top-up dialog. For the
 * top-up, the currency comes from the billing account currently held in the view model's live
 * data.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import ui.dialog.KeyHandlingDialogFragment;
import app.core.viewmodel.rx.Resource;
import app.settings.payments.PaymentsSettingsFragment;
import app.promocode.dialog.PromocodeDialog;
import addphone.ui.TopUpAccountFragment;
import app.domain.download.BillingAccount;
import app.domain.payment.Currency;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsClickListener2(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // getValue reads the latest value without observing, so a click before the billing
                // account has loaded gets null here.
                Resource obj = (Resource) PaymentsSettingsFragment.requireViewModel((PaymentsSettingsFragment) this.target).getBillingAccountData().getValue();
                // RUB is used when there is no value yet, when the resource has no data, or when
                // the account has no currency code. For example, an account with a null currency
                // still opens the top-up in RUB.
                Currency currency = Currency.RUB;
                if (obj != null) {
                    BillingAccount billingAccount = (BillingAccount) obj.getData();
                    if (billingAccount != null && billingAccount.getCurrencyCode() != null) {
                        currency = billingAccount.getCurrencyCode();
                    }
                }
                Objects.requireNonNull(TopUpAccountFragment.Companion);
                Intrinsics.checkNotNullParameter(currency, "currencyCode");
                TopUpAccountFragment fragment = new TopUpAccountFragment();
                fragment.setCurrencyCode(currency);
                // Using the child fragment manager attaches the dialog to the settings fragment
                // rather than to the activity.
                FragmentManager childFragmentManager = ((PaymentsSettingsFragment) this.target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                fragment.show(childFragmentManager);
                return;
            } else {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        } else {
            Objects.requireNonNull(PromocodeDialog.Companion);
            KeyHandlingDialogFragment dialog = new PromocodeDialog();
            FragmentManager childFragmentManager2 = ((PaymentsSettingsFragment) this.target).getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            dialog.show(childFragmentManager2);
        }
    }
}
