/*
 * Routes clicks from the sport hover rail to app navigation and serves the rail's rail and card
 * state. Every open call goes through getStore, a lazily resolved MainNavigation, to its sport or
 * payment sub-navigation; setHoverState and openCatalogueItem both open the tournament by the
 * item's id, as openHover does for a bare id. Rail and card state come from two more lazies that
 * run their initializers on first read.
 */
package app.sport.factory;

import app.activation.phone.PhoneValidFlag;
import app.catalogue.hover.CommonCatalogueData;
import app.content.promo.settings.FloatSettingLiveData;
import app.navigation.MainNavigation;

import kotlin.Lazy;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.PaymentServiceProvider;
import unnamed.ServiceResolverProvider;

public final class SportRailController implements DraneTroFactory {
    public final Lazy storeProvider$delegate;
    /** The rail and card state of the hover rail contract, resolved on first read (as HoverRailImpl's). */
    public final Lazy railDataProvider;
    /**
     * Card state lazy, read and cast by getCardState.
     */
    public final Lazy menuStateProvider;

    public SportRailController() {
        // This lazy is created and discarded.
        kotlin.LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
        railDataProvider = kotlin.LazyKt.lazy(PaymentServiceProvider.serviceZero);
        menuStateProvider = kotlin.LazyKt.lazy(ServiceResolverProvider.resolverZero);
        // Read later, through getStore.
        storeProvider$delegate = kotlin.LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    }

    @Override
    public void setHoverState(CommonCatalogueData args) {
        // Only the id of args is used; the rest of the catalogue data does not affect where
        // navigation goes.
        getStore().sportNavigation.showTournament(args.getId());
    }

    @Override
    public PhoneValidFlag getRailState() {
        // Cast to PhoneValidFlag; an initializer that yields another type fails here with
        // ClassCastException on first read.
        return (PhoneValidFlag) this.railDataProvider.getValue();
    }

    @Override
    public FloatSettingLiveData getCardState() {
        return (FloatSettingLiveData) this.menuStateProvider.getValue();
    }

    @Override
    public void openChannel(String id) {
        getStore().sportNavigation.showLiveEvent(id);
    }

    @Override
    public void openHover(String id) {
        getStore().sportNavigation.showTournament(id);
    }

    @Override
    public void openCatalogueItem(CommonCatalogueData data) {
        // Delegates to setHoverState, so a cover click and a hover state change open the same
        // tournament screen.
        setHoverState(data);
    }

    @Override
    public void openProgram(String id) {
        getStore().sportNavigation.showProgram(id);
    }

    @Override
    public void openPaymentScreen(app.payment.args.PaymentArgs args) {
        getStore().paymentNavigation.openPaymentScreen(args);
    }

    @Override
    public void openLogoItem(String id) {
        getStore().sportNavigation.showSportCollection(id);
    }

    /**
     * The first call from any open method resolves MainNavigation; every later call reuses that
     * instance.
     */
    public final MainNavigation getStore() {
        return (MainNavigation) this.storeProvider$delegate.getValue();
    }
}
