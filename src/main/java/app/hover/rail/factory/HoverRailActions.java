/*
 * Serves the hover rail: rail and hover events are sent to catalogue navigation, and two shared
 * state objects are exposed. All three dependencies are lazy, so each is resolved on its first use
 * and then reused by later calls.
 */
package app.hover.rail.factory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComponentScopeProvider;
import unnamed.PaymentServiceProvider;
import unnamed.ServiceResolverProvider;

import app.catalogue.hover.CommonCatalogueData;
import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;
import app.activation.phone.PhoneValidFlag;
import app.content.promo.settings.FloatSettingLiveData;

import ui.tv.hover.rail.listener.HoverRailListener;

public final class HoverRailActions implements HoverRailListener {
    public final Lazy presenter;
    public final Lazy router;
    public final Lazy dispatcher;

    public HoverRailActions() {
        this.presenter = LazyKt.lazy(PaymentServiceProvider.serviceZero);
        this.router = LazyKt.lazy(ServiceResolverProvider.resolverZero);
        this.dispatcher = LazyKt.lazy(ComponentScopeProvider.INSTANCE_1);
    }

    @Override
    public void onRailEvent(ContentCardArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        ((MainNavigation) dispatcher.getValue()).catalogueNavigation.showMovie(args);
    }

    /**
     * Opens the catalogue for the hovered entry with the id, type, alias and name taken from args,
     * and always passes true as the last flag.
     */
    @Override
    public void setHoverState(CommonCatalogueData args) {
        Intrinsics.checkNotNullParameter(args, "args");
        ((MainNavigation) dispatcher.getValue()).catalogueNavigation.showCatalogue(args.getId(), args.getType(), args.getAlias(), args.getName(), true);
    }

    @Override
    public PhoneValidFlag getRailState() {
        // The lazily resolved value is cast to PhoneValidFlag; any other type throws
        // ClassCastException.
        return (PhoneValidFlag) this.presenter.getValue();
    }

    @Override
    public FloatSettingLiveData getCardState() {
        // Same pattern as the rail state, using the router lazy cast to FloatSettingLiveData.
        return (FloatSettingLiveData) this.router.getValue();
    }
}
