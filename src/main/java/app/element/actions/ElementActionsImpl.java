/*
 * Implements the kids feature's dependencies: click and view tracking go to catalogue navigation,
 * and the two shared flags come from the TV scope. Navigation is reached through a lazy
 * dispatcher, which is resolved on first use and reused afterwards. The two flag getters query the
 * scope again on every call.
 */
package app.element.actions;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.ServiceResolverProvider;

import app.activation.phone.ActivationFlagCache;
import app.content.card.ContentCardArgs;
import app.content.promo.settings.PromoInfoCache;
import app.di.AppScopes;
import app.navigation.MainNavigation;

public final class ElementActionsImpl implements ElementActions {
    /**
     * Holds the navigation object; each use casts the resolved value to MainNavigation.
     */
    public final Lazy dispatcher;
    public final Lazy typeMapper = LazyKt.lazy(ComponentHolderInit.INSTANCE_0);

    public ElementActionsImpl() {
        LazyKt.lazy(ServiceResolverProvider.resolverZero);
        this.dispatcher = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    }

    @Override
    public void trackClick(String id, ElementType type, String alias, String name, boolean isTrailer) {
        // id, type, alias and name must be non-null, or these checks throw before any navigation
        // happens; isTrailer is passed to showCatalogue unchanged.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        ((MainNavigation) dispatcher.getValue()).catalogueNavigation.showCatalogue(id, type, alias, name, isTrailer);
    }

    @Override
    public void trackView(String id, ElementType type, String alias) {
        // Only id and type are checked; alias goes into ContentCardArgs as given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        ((MainNavigation) dispatcher.getValue()).catalogueNavigation.showMovie(new ContentCardArgs(id, type, alias));
    }

    /**
     * The device-connection (login) flag and the menu panel state live in the TV scope.
     */
    @Override
    public ActivationFlagCache getActivationFlagCache() {
        // The null qualifier asks the TV scope for the unnamed ActivationFlagCache binding.
        return AppScopes.TV_SCOPE.getScope().getInstance(ActivationFlagCache.class, null);
    }

    @Override
    public PromoInfoCache getMenuStateCallback() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
    }
}
