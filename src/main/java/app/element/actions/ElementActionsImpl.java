package app.element.actions;

import ru.fenvinor.sdk.domain.entity.ElementType;

import t3.Lazy;
import t3.LazyKt;
import t3.i;
import t3.u.c.Intrinsics;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.ServiceProvider;
import unnamed.ServiceResolverProvider;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

/**
 * Despite the tracking method names, both methods open catalogue screens through the dispatcher's
 * navigation.
 */
public final class ElementActionsImpl implements ElementActions {
    public final Lazy dispatcher;
    public final Lazy elementRepo = LazyKt.a(ServiceProvider.elementActions);
    public final Lazy typeMapper = LazyKt.a(ComponentHolderInit.elementActions);

    /**
     * The resolver lazy is created and not kept; the dispatcher is resolved only when a method
     * first reads it.
     */
    public ElementActionsImpl() {
        LazyKt.a(ServiceResolverProvider.elementActions);
        this.dispatcher = LazyKt.a(ComponentScopeProvider.elementActions);
    }

    /**
     * Opens the element screen, passing the trailer flag through unchanged.
     */
    @Override
    public void trackClick(String id, ElementType type, String alias, String name, boolean isTrailer) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        Intrinsics.e(alias, "alias");
        Intrinsics.e(name, "name");
        ((MainNavigation) ((i) dispatcher).a()).catalogueNavigation.openElement(id, type, alias, name, isTrailer);
    }

    /**
     * Only id and type are null-checked, so alias goes into the card arguments exactly as passed.
     */
    @Override
    public void trackView(String id, ElementType type, String alias) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        ((MainNavigation) ((i) dispatcher).a()).catalogueNavigation.openCard(new ContentCardArgs(id, type, alias));
    }
}
