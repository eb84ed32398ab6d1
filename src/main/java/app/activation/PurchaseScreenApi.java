/*
 * Declares the purchase screens: dialogs built from an ActivationState, three standalone
 * fragments, a parameterless purchase-state dialog, and a reset call.
 */
package app.activation;

import androidx.fragment.app.Fragment;

import ui.dialog.KeyHandlingDialogFragment;

public interface PurchaseScreenApi {

    KeyHandlingDialogFragment getPurchaseState();

    Fragment createPurchaseFragment();

    KeyHandlingDialogFragment getPurchaseOption(ActivationState state);

    KeyHandlingDialogFragment getPurchaseDetails(ActivationState state);

    void reset();

    Fragment createPurchaseInfoFragment();

    Fragment createPurchaseConfirmFragment();
}
