/*
 * Gives the settings and sport screens one entry point for navigation, purchase dialogs and four
 * shared caches. Navigation calls look up MainNavigation from the TV scope on every call and hand
 * off to its sport, payment or player sub-navigation, while purchase dialogs come from the
 * PurchaseScreenProvider found in the root scope. The four caches sit behind Kotlin lazies that
 * run their initializer on the first getter call and reuse the result afterwards, and
 * migrateSportFeature forces all four at once.
 */
package app.settings.tv;

import app.activation.ActivationState;
import app.activation.PurchaseScreenProvider;
import app.di.AppScopes;
import app.navigation.MainNavigation;
import app.navigation.PlayerTrackCall;
import app.activation.phone.ActivationFlagCache;
import app.activation.phone.LiveContentCache;
import app.activation.phone.PhoneChangeCache;
import app.content.flags.ContentTypeState;
import app.content.promo.settings.PromoInfoCache;
import app.domain.payment.ProductType;
import app.feature.api.track.LiveElement;
import app.nav.fragment.command.ScreenTransition;
import app.payment.args.PaymentArgs;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;


import kotlin.Lazy;

import ui.dialog.KeyHandlingDialogFragment;

import unnamed.ComponentHolderInit;
import unnamed.DiDependencyBProvider;
import unnamed.DiDependencyDProvider;
import unnamed.ScopedDependencyProvider;

public final class SettingsMediatorFacade implements SettingsMediator, SettingsTabProvider {
    /**
     * Each lazy uses Kotlin's default synchronized mode, so its initializer runs once per facade
     * on first read even under concurrent access; if an initializer throws, nothing is stored and
     * the next read tries again.
     */
    public final Lazy settingsScope$delegate = kotlin.LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
    public final Lazy viewModelFactory$delegate = kotlin.LazyKt.lazy(ScopedDependencyProvider.provider0);
    public final Lazy settingsStore$delegate = kotlin.LazyKt.lazy(DiDependencyBProvider.SECOND);
    public final Lazy preferences$delegate = kotlin.LazyKt.lazy(DiDependencyDProvider.SECOND);

    /**
     * Looks the provider up afresh on each call instead of keeping it, and returns whatever
     * getPurchaseOption builds for the given activation type.
     */
    public KeyHandlingDialogFragment getSettingsByType(ActivationState.ActivateSport type) {
        // The screen comes from the PurchaseScreenProvider binding's api (the settings mediator's
        // TvFeatureImpl).
        return AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class).getApi().getPurchaseOption(type);
    }

    public KeyHandlingDialogFragment getSettingsScope(ActivationState.ActivateSport type) {
        // Uses the same binding as getSettingsByType, but asks for getPurchaseDetails instead of
        // getPurchaseOption.
        return AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class).getApi().getPurchaseDetails(type);
    }

    /**
     * Opens the game screen for this id through sport navigation; no selection state is kept by
     * the facade.
     */
    public void select(String id) {
        AppScopes appScopes = AppScopes.INSTANCE;
        MainNavigation mainNavigation = AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        mainNavigation.sportNavigation.showGame(id);
    }

    /**
     * Opens the live event screen for this id; like select, it resolves MainNavigation from the TV
     * scope on each call and keeps no state.
     */
    public void unselect(String id) {
        AppScopes appScopes = AppScopes.INSTANCE;
        MainNavigation mainNavigation = AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        mainNavigation.sportNavigation.showLiveEvent(id);
    }

    /**
     * Unlike the four lazy caches, this one is not held by the facade: it is looked up from the TV
     * scope on every call.
     */
    public ActivationFlagCache getActivationFlagCache() {
        return AppScopes.TV_SCOPE.getScope().getInstance(ActivationFlagCache.class, null);
    }

    /**
     * Returns the PromoInfoCache behind settingsScope$delegate, building it on the first call;
     * this overload shares its name with the dialog method above but takes no activation type.
     */
    public PromoInfoCache getSettingsScope() {
        return (PromoInfoCache) this.settingsScope$delegate.getValue();
    }

    /**
     * The cast expects the initializer to yield a ContentTypeState; any other type fails with
     * ClassCastException on the first call.
     */
    public ContentTypeState getViewModelFactory() {
        return (ContentTypeState) this.viewModelFactory$delegate.getValue();
    }

    /**
     * Same pattern as the other cache getters: first call builds the PhoneChangeCache, later calls
     * return that same instance.
     */
    public PhoneChangeCache getSettingsStore() {
        return (PhoneChangeCache) this.settingsStore$delegate.getValue();
    }

    /**
     * Returns the LiveContentCache from preferences$delegate, built once on first read.
     */
    public LiveContentCache getPreferences() {
        return (LiveContentCache) this.preferences$delegate.getValue();
    }

    /**
     * Opens the payment screen for a sport element; the purchase result comes back through
     * getViewModelFactory().
     */
    public void openPayment(String elementId, ElementType elementType, ConsumptionMode consumptionMode, String sourceUrl, boolean isPurchaseInfoEnabled) {
        // MainNavigation is resolved per call from the TV scope, so this works only once that
        // scope can supply it.
        MainNavigation mainNavigation = AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        // The fifth PaymentArgs argument is always true, the last is always null and the product
        // type is fixed to SPORT, so callers choose only the element, its type, consumption mode,
        // source and the purchase-info flag.
        mainNavigation.paymentNavigation.openPaymentScreen(new PaymentArgs(elementId, elementType, consumptionMode, sourceUrl, true, isPurchaseInfoEnabled, ProductType.SPORT, null));
    }

    public void openSportPlayer(LiveElement element) {
        MainNavigation mainNavigation = AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        // The screen is keyed by SPORT_PLAYER_SCREEN_NAME, has its clear-container flag set to
        // true, and gets its fragment from a PlayerTrackCall wrapping the element.
        FragmentScreen screen = FragmentScreen.Companion.invoke(SPORT_PLAYER_SCREEN_NAME, true, new PlayerTrackCall(element));
        // Navigation goes through the player sub-navigation's router, not the sport one, with the
        // CLEAR_CONTAINER transition type.
        mainNavigation.playerNavigation.router.navigateTo(screen, ScreenTransition.TransitionType.CLEAR_CONTAINER);
    }

    /**
     * Moves the sport tab onto the settings feature's shared caches: creates each of them now, so
     * the sport screens and the settings screens see the same instances from the first call.
     */
    public void migrateSportFeature() {
        // Order does not matter here: each call only forces its own lazy, and calling this method
        // again just returns the cached values, which are ignored.
        getSettingsScope();
        getViewModelFactory();
        getSettingsStore();
        getPreferences();
    }

    /**
     * Key given to the sport player FragmentScreen in openSportPlayer.
     */
    private static final String SPORT_PLAYER_SCREEN_NAME = "SPORT_PLAYER_SCREEN_NAME";
}
