package app.sport.factory;

import app.catalogue.hover.CommonCatalogueData;
import app.navigation.MainNavigation;

import kotlin.Lazy;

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
        kotlin.LazyKt.lazy(ComponentHolderInit.SPORT_INIT);
        kotlin.LazyKt.lazy(PaymentServiceProvider.INSTANCE);
        kotlin.LazyKt.lazy(AnalyticsDependencyProvider.SPORT_ANALYTICS);
        kotlin.LazyKt.lazy(ServiceResolverProvider.INSTANCE);
        // Only this lazy is read later, through getStore.
        storeProvider$delegate = kotlin.LazyKt.lazy(ComponentScopeProvider.INSTANCE);
    }

    @Override
    public void setHoverState(CommonCatalogueData args) {
        // Opens the sport whose id is carried in the catalogue data.
        getStore().sportNavigation.openSport(args.id);
    }

    public final MainNavigation getStore() {
        // The first call resolves the value; later calls return the same one.
        return (MainNavigation) ((kotlin.Lazy) this.storeProvider$delegate).getValue();
    }
}
