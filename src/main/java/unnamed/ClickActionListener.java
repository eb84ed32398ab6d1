/*
 * Routes button clicks from many TV screens through one listener class, where kind picks the
 * action and host is the fragment, view or view model that the action is performed on. Most cases
 * hand off to a view model, router or callback held by the host, and a few read shared objects
 * from the root scope of AppScopes. The kind and host must be paired when the listener is built. A
 * mismatched host fails with ClassCastException on click, and an unknown kind ends in throw null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.content.card2.DeepLinkTarget;
import app.di.AppScopes;
import app.di.module.CatalogueComponentHolder;
import app.di.scope.ScopeNode;
import app.feature.api.profile.ProfileScreenProvider;
import app.activation.phone.PhoneValidFlag;
import app.fte.di.FteFlowController;
import app.fte.offer.SpecialOffersFragment;
import app.login.entercode.EnterCodeFragment;
import app.myMovies.tv.fragment.MyMoviesEventTracker;
import app.myMovies.tv.presentation.MyMoviesFragment;
import app.navigation.TermsNavigation;
import app.payment.methods.PaymentLinkedCardFragment;
import app.payment.methods.PaymentOkkoAccountFragment;
import app.settings.account.merge.SettingsQrCodeConnectDevicesFragment;
import app.settings.tv.binding.SettingsFeature;
import app.subscriptions.ui.factory.SubscriptionRouter;
import app.subscriptions.purchased.PurchasedSubscriptionsFragment;
import app.sport.viewmodel.TournamentViewModel;
import app.tv.catalogue.presentation.CatalogueFragment;

import ru.fenvinor.feature.main.tv.api.MainMediatorImpl;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel;
import ru.fenvinor.feature.player.tv.presentation.views.TrackSelectorView;
import app.activation.PurchaseScreenProvider;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel;
import ru.fenvinor.feature.settings.tv.presentation.support.SettingsSupportViewModel;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final java.lang.Object host;

    public ClickActionListener(int i, java.lang.Object obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Catalogue back navigation goes through the component reached from the view model's
            // dependency, which must be a CatalogueComponentHolder.
            case 0:
                ((CatalogueComponentHolder) CatalogueFragment.getViewModel((CatalogueFragment) this.host).dependency).getComponent().back(1);
                return;
            // Closing the special offers screen ends the FTE flow through the controller that the
            // view model holds as its dependencies.
            case 1:
                ((FteFlowController) ((SpecialOffersFragment) this.host).requireViewModel().dependencies).finishFte();
                return;
            case 2: {
                // Unlike case 1, this path resets the purchase screen API from the root scope and
                // then marks the FTE as finished, without calling finishFte.
                FteFlowController controller = (FteFlowController) ((SpecialOffersFragment) this.host).requireViewModel().dependencies;
                AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class).getApi().reset();
                controller.setFteFinished();
                return;
            }
            case 3:
                ((EnterCodeFragment) this.host).getViewModel().refreshCode();
                return;
            case 4: {
                // The connect-device button's focus listener is removed before focusability is
                // toggled, so any focus change caused by the toggle does not reach the old
                // listener.
                Button button = (OkkoButton) ((MyMoviesFragment) this.host).requireView().findViewById(R.id.myMoviesConnectDeviceButton);
                button.setOnFocusChangeListener(null);
                View connectButton = (OkkoButton) ((MyMoviesFragment) this.host).requireView().findViewById(R.id.myMoviesConnectDeviceButton);
                // toggling focusability resets the button's focus state
                connectButton.setFocusable(false);
                connectButton.setFocusable(true);
                // requireNonNull only checks that the view model's dependencies exist; when they
                // are missing it throws before the flag or the profile is changed.
                Objects.requireNonNull((MyMoviesEventTracker) ((MyMoviesFragment) this.host).getViewModel().getDependencies());
                AppScopes appScopes = AppScopes.INSTANCE;
                ScopeNode rootScope = AppScopes.ROOT_SCOPE;
                // Marks the phone as valid in the root-scoped flag, then asks the main mediator
                // API to remove the profile for the MOVIES deep-link target; the
                // ProfileScreenProvider instance must be a MainMediatorImpl, or the cast fails.
                rootScope.getScope().getInstance(PhoneValidFlag.class, null).setValue(Boolean.TRUE);
                java.lang.Object instance = rootScope.getScope().getInstance(ProfileScreenProvider.class);
                ((MainMediatorImpl) instance).getApi().removeProfile(DeepLinkTarget.MOVIES);
                return;
            }
            // Reaches showQrCodeScreen through the analytics object of the same dependencies that
            // case 4 checks.
            case 5:
                ((MyMoviesEventTracker) ((MyMoviesFragment) this.host).getViewModel().getDependencies()).analytics().deviceConnectNavigation.showQrCodeScreen();
                return;
            case 6: {
                PaymentLinkedCardViewModel viewModel = ((PaymentLinkedCardFragment) this.host).viewModel;
                viewModel.confirmPayment();
                return;
            }
            case 7: {
                PaymentOkkoAccountViewModel viewModel = ((PaymentOkkoAccountFragment) this.host).viewModel;
                // The purchase is confirmed for the product the view model holds when the click
                // happens, not when the listener was created.
                viewModel.confirmPurchase(viewModel.getProduct());
                return;
            }
            case 8: {
                // Cases 8 to 10 forward the click to whichever track selector callback is set at
                // click time; a null callback makes the click do nothing.
                Function0<Unit> videoButtonClickListener = ((TrackSelectorView) this.host).getVideoButtonClickListener();
                if (videoButtonClickListener != null) {
                    videoButtonClickListener.invoke();
                }
                return;
            }
            case 9: {
                Function0<Unit> audioButtonClickListener = ((TrackSelectorView) this.host).getAudioButtonClickListener();
                if (audioButtonClickListener != null) {
                    audioButtonClickListener.invoke();
                }
                return;
            }
            case 10: {
                Function0<Unit> textButtonClickListener = ((TrackSelectorView) this.host).getTextButtonClickListener();
                if (textButtonClickListener != null) {
                    textButtonClickListener.invoke();
                }
                return;
            }
            case 11: {
                SettingsQrCodeConnectDevicesViewModel viewModel = ((SettingsQrCodeConnectDevicesFragment) this.host).viewModel;
                viewModel.onBackPressed();
                return;
            }
            case 12: {
                // The terms navigation comes from the shared state held by the settings
                // dependencies, and its own router opens the terms of use screen.
                TermsNavigation screens = ((SettingsFeature) ((SettingsSupportViewModel) this.host).getDependencies()).sharedStateLazy.get().termsNavigation;
                screens.router.navigateTo(screens.getTermsOfUseScreen());
                return;
            }
            // Here host is the tournament view model itself rather than a fragment.
            case 13:
                ((TournamentViewModel) this.host).reload();
                return;
            case 14:
                // getViewModel is a static accessor that takes the fragment; the refresh goes
                // through the purchased subscriptions router.
                PurchasedSubscriptionsFragment.getViewModel((PurchasedSubscriptionsFragment) this.host).getRouter().refresh();
                return;
            default:
                break;
        }
        throw null;
    }
}
