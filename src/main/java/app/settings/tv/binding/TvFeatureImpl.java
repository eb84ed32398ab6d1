/*
 * Implements PurchaseScreenApi by returning settings, account and phone-activation fragments. The
 * methods that take an ActivationState pass it through the fragments' newInstance factories; the
 * others call plain constructors. reset is the only method that uses the two lazies: it removes
 * the profile deep-link target, then asks the settings menu to show the promocode screen.
 */
package app.settings.tv.binding;

import androidx.fragment.app.Fragment;

import java.util.Objects;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DiDependencyFBProvider;

import app.activation.ActivationState;
import app.activation.PurchaseScreenApi;
import app.content.card2.DeepLinkTarget;
import app.settings.menu.ScreenName;
import app.settings.menu.SettingsMenuFragment;
import app.settings.menu.SettingsMenuInteractor;
import app.tv.settings.account.dialog.AccountDialogFragment;
import app.settings.account.merge.SettingsQrCodeConnectDevicesFragment;
import app.feature.api.profile.ProfileScreenProvider;
import addphone.ui.AddPhoneFragment;
import addphone.ui.AddPhoneSuccessFragment;
import feature.settings.tv.support.TermsOfUseFragment;
import ui.dialog.KeyHandlingDialogFragment;

public final class TvFeatureImpl implements PurchaseScreenApi {
    /**
     * Read by reset as a ProfileScreenProvider; resolved once, on first access.
     */
    public final Lazy navigationApi = LazyKt.lazy(DiDependencyFBProvider.SECOND);
    /**
     * The settings-menu interactor from the settings scope, used by reset to request a screen.
     */
    public final Lazy promoCodeRouter = LazyKt.lazy(PromoCodeRouterProvider.INSTANCE);

    @Override // app.activation.PurchaseScreenApi
    public Fragment createPurchaseConfirmFragment() {
        // Returns the QR-code device-connection screen of the account settings.
        SettingsQrCodeConnectDevicesFragment.Companion companion = SettingsQrCodeConnectDevicesFragment.Companion;
        return new SettingsQrCodeConnectDevicesFragment();
    }

    @Override // app.activation.PurchaseScreenApi
    public Fragment createPurchaseFragment() {
        // Returns the terms-of-use screen.
        TermsOfUseFragment.Companion companion = TermsOfUseFragment.Companion;
        return new TermsOfUseFragment();
    }

    @Override // app.activation.PurchaseScreenApi
    public Fragment createPurchaseInfoFragment() {
        // Returns the settings menu screen.
        SettingsMenuFragment.Companion companion = SettingsMenuFragment.Companion;
        return new SettingsMenuFragment();
    }

    @Override // app.activation.PurchaseScreenApi
    public KeyHandlingDialogFragment getPurchaseDetails(ActivationState activationState) {
        // A null state fails here, before any fragment is created.
        Intrinsics.checkNotNullParameter(activationState, "type");
        AddPhoneFragment.Companion companion = AddPhoneFragment.Companion;
        Intrinsics.checkNotNullParameter(activationState, "type");
        // newInstance stores the state in the fragment's arguments instead of a constructor
        // argument. This keeps the no-arg constructor that the framework needs when it recreates a
        // fragment.
        return companion.newInstance(activationState);
    }

    @Override // app.activation.PurchaseScreenApi
    public KeyHandlingDialogFragment getPurchaseOption(ActivationState activationState) {
        Intrinsics.checkNotNullParameter(activationState, "type");
        AddPhoneSuccessFragment.Companion companion = AddPhoneSuccessFragment.Companion;
        Intrinsics.checkNotNullParameter(activationState, "type");
        return companion.newInstance(activationState);
    }

    @Override // app.activation.PurchaseScreenApi
    public KeyHandlingDialogFragment getPurchaseState() {
        AccountDialogFragment.Companion companion = AccountDialogFragment.Companion;
        return new AccountDialogFragment();
    }

    @Override // app.activation.PurchaseScreenApi
    public void reset() {
        ((ProfileScreenProvider) this.navigationApi.getValue()).getApi().removeProfile(DeepLinkTarget.PROFILE);
        SettingsMenuInteractor router = (SettingsMenuInteractor) this.promoCodeRouter.getValue();
        ScreenName screenName = ScreenName.PROMOCODE_SCREEN_NAME;
        // Throws NullPointerException if the lazy resolved to null, before anything is offered.
        Objects.requireNonNull(router);
        router.getScreenRequests().offer(screenName);
    }
}
