/*
 * Connects settings actions to services looked up in app dependency scopes. It handles navigation
 * from the TV scope, sport playback through a SettingsMediatorFacade, and purchase dialogs from
 * the PurchaseScreenProvider in the root scope. Each method looks up or builds its collaborator on
 * every call rather than caching it.
 */
package dranetro.tv.card.di;

import ui.dialog.KeyHandlingDialogFragment;
import app.activation.ActivationState;
import app.activation.PurchaseScreenProvider;
import app.di.AppScopes;
import app.navigation.MainNavigation;
import app.feature.api.track.LiveElement;
import app.settings.tv.SettingsMediatorFacade;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ScopedDependencyProvider;

public final class SettingsProvider implements SettingsContract {
    /**
     * Built on first access from ScopedDependencyProvider.provider5 and then cached, as
     * kotlin.Lazy does.
     */
    public final kotlin.Lazy lazyMediator = kotlin.LazyKt.lazy(ScopedDependencyProvider.provider5);

    /**
     * Looks up MainNavigation in the TV scope on each call and calls back(1) on it.
     */
    public void resetSettings() {
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).back(1);
    }

    /**
     * Opens the sport player through the settings mediator's navigation, as the sport tab does.
     */
    public void openSportPlayer(LiveElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // A new SettingsMediatorFacade is constructed for every call.
        new SettingsMediatorFacade().openSportPlayer(element);
    }

    /**
     * Fetches PurchaseScreenProvider from the root scope, failing if the lookup returns null. It
     * returns the purchase-details dialog for the given sport activation. getSettingsForKind
     * follows the same steps but asks for the purchase-option dialog instead.
     */
    public KeyHandlingDialogFragment getSettingsForType(ActivationState.ActivateSport activateSport) {
        Intrinsics.checkNotNullParameter(activateSport, "type");
        Intrinsics.checkNotNullParameter(PurchaseScreenProvider.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class);
        Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
        return ((PurchaseScreenProvider) instance).getApi().getPurchaseDetails(activateSport);
    }

    public KeyHandlingDialogFragment getSettingsForKind(ActivationState.ActivateSport activateSport) {
        Intrinsics.checkNotNullParameter(activateSport, "type");
        Intrinsics.checkNotNullParameter(PurchaseScreenProvider.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class);
        Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
        return ((PurchaseScreenProvider) instance).getApi().getPurchaseOption(activateSport);
    }
}
