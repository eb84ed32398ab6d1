package app.sport.factory;

import app.catalogue.hover.CommonCatalogueData;
import app.navigation.MainNavigation;

import t3.Lazy;

import unnamed.AnalyticsDependencyProvider;
import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.PaymentServiceProvider;
import unnamed.ServiceResolverProvider;

/**
 * Handles the hover state of a sport card by opening that sport.
 */
public final class SportRailController implements DraneTroFactory {
    public final Lazy storeProvider$delegate;

    public SportRailController() {
        // The first four lazies are created and discarded; only the last one is kept
        t3.e.a(ComponentHolderInit.SPORT_INIT);
        t3.e.a(PaymentServiceProvider.INSTANCE);
        t3.e.a(AnalyticsDependencyProvider.SPORT_ANALYTICS);
        t3.e.a(ServiceResolverProvider.INSTANCE);
        // Only this lazy is read later, through getStore.
        storeProvider$delegate = t3.e.a(ComponentScopeProvider.INSTANCE);
    }

    @Override
    public void setHoverState(CommonCatalogueData args) {
        // Opens the sport whose id is carried in the catalogue data.
        getStore().sportNavigation.openSport(args.id);
    }

    public final MainNavigation getStore() {
        // The first call resolves the value; later calls return the same one.
        return (MainNavigation) ((t3.i) this.storeProvider$delegate).a();
    }
}
