package app.hover.rail.factory;

import t3.Lazy;
import t3.LazyKt;
import t3.i;
import t3.u.c.Intrinsics;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.PaymentServiceProvider;
import unnamed.ServiceProvider;
import unnamed.ServiceResolverProvider;

import app.catalogue.hover.CommonCatalogueData;
import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;
import app.activation.phone.PhoneValidFlag;
import app.feature.api.hover.rail.HoverRailState;

import ui.tv.hover.rail.listener.HoverRailListener;

/**
 * Listener for the hover rail that turns rail events into catalogue navigation and hands out state
 * held in lazily resolved services.
 */
public final class HoverRailActions implements HoverRailListener {
    public final Lazy presenter;
    public final Lazy router;
    public final Lazy dispatcher;

    /**
     * Five lazies are created but only three are stored; nothing is resolved until a field's value
     * is first read.
     */
    public HoverRailActions() {
        LazyKt.a(ServiceProvider.hoverRail);
        this.presenter = LazyKt.a(PaymentServiceProvider.serviceZero);
        LazyKt.a(ComponentHolderInit.hoverRail);
        this.router = LazyKt.a(ServiceResolverProvider.resolverZero);
        this.dispatcher = LazyKt.a(ComponentScopeProvider.hoverRail);
    }

    /**
     * Reading the dispatcher resolves it on the first event, and later events reuse the same
     * navigation object.
     */
    @Override
    public void onRailEvent(ContentCardArgs args) {
        Intrinsics.e(args, "args");
        ((MainNavigation) ((i) dispatcher).a()).catalogueNavigation.openCard(args);
    }

    /**
     * The trailing true is always passed, whatever the data describes.
     */
    @Override
    public void setHoverState(CommonCatalogueData args) {
        Intrinsics.e(args, "args");
        ((MainNavigation) ((i) dispatcher).a()).catalogueNavigation.openElement(args.id, args.type, args.alias, args.name, true);
    }

    /**
     * Whatever the presenter lazy holds is cast here, so a value of another type fails with
     * ClassCastException.
     */
    @Override
    public HoverRailState getRailState() {
        return (HoverRailState) ((i) this.presenter).a();
    }

    @Override
    public PhoneValidFlag getCardState() {
        return (PhoneValidFlag) ((i) this.router).a();
    }
}
