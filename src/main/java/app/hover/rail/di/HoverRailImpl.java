/*
 * Implements the hover rail listener by sending rail events to catalogue navigation and by
 * exposing two shared state objects. Three lazy providers each resolve one dependency the first
 * time it is read and then keep it. onRailEvent and setHoverState both go through the navigator,
 * while getRailState and getCardState return the other two cached values. Construction resolves
 * nothing.
 */
package app.hover.rail.di;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.activation.phone.PhoneValidFlag;
import app.catalogue.hover.CommonCatalogueData;
import app.content.promo.settings.FloatSettingLiveData;
import app.content.card.ContentCardArgs;
import unnamed.ComponentScopeProvider;
import unnamed.PaymentServiceProvider;
import unnamed.ServiceResolverProvider;
import app.navigation.MainNavigation;

public final class HoverRailImpl implements HoverRailApi {
    /**
     * Each Lazy uses Kotlin's default synchronized mode, so its initializer runs once and every
     * later getValue returns the same object.
     */
    public final Lazy menuStateProvider = LazyKt.lazy(ServiceResolverProvider.resolverZero);
    public final Lazy navigatorProvider = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    public final Lazy railDataProvider = LazyKt.lazy(PaymentServiceProvider.serviceZero);

    public HoverRailImpl() {
    }

    @Override
    public void onRailEvent(ContentCardArgs contentCardArgs) {
        getNavigator().catalogueNavigation.showMovie(contentCardArgs);
    }

    @Override
    public void setHoverState(CommonCatalogueData commonCatalogueData) {
        // Passes the catalogue's id, type, alias and name through unchanged, with a fixed true as
        // the last argument to showCatalogue.
        this.getNavigator().catalogueNavigation.showCatalogue(commonCatalogueData.getId(), commonCatalogueData.getType(), commonCatalogueData.getAlias(), commonCatalogueData.getName(), true);
    }

    @Override
    public PhoneValidFlag getRailState() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // PhoneValidFlag.
        return (PhoneValidFlag) this.railDataProvider.getValue();
    }

    @Override
    public FloatSettingLiveData getCardState() {
        return (FloatSettingLiveData) this.menuStateProvider.getValue();
    }

    /**
     * Both navigation callbacks share this; MainNavigation is resolved on the first call and
     * reused afterwards.
     */
    public final MainNavigation getNavigator() {
        return (MainNavigation) this.navigatorProvider.getValue();
    }
}
