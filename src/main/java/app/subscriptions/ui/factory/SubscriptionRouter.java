package app.subscriptions.ui.factory;

import app.content.promo.settings.PromoInfoCache;
import app.content.tv.TvPanelFocusFlag;
import app.navigation.MainNavigation;
import app.nav.fragment.StoreHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.ElementType;

import unnamed.ComponentHolderInit;
import unnamed.ComponentScopeProvider;
import unnamed.NavigatorProvider;
import unnamed.ScopedDependencyProvider;

/**
 * Routes subscription screens through the main navigation; every dependency is lazy, so nothing
 * resolves until first use.
 */
public final class SubscriptionRouter implements ScreenFactory {

    public final Lazy navigator$delegate = LazyKt.lazy(NavigatorProvider.NAVIGATOR);
    public final Lazy factory$delegate = LazyKt.lazy(ServiceComponentProvider.INSTANCE);
    public final Lazy analytics$delegate = LazyKt.lazy(ScopedDependencyProvider.ANALYTICS);
    public final Lazy componentProvider$delegate = LazyKt.lazy(PaymentComponentProvider.INSTANCE);
    public final Lazy config$delegate = LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
    public final Lazy hostProvider$delegate = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);

    public void refresh() {
        // Calls the default-argument variant; mask 1 means the int argument 0 is ignored and its
        // default is used.
        StoreHolder.refresh$default(getHost(), 0, 1, null);
    }

    public void openElement(String id, ElementType type, String alias, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        // The final true is passed to navigateToElement unchanged on every call from this router.
        getHost().catalogueNavigation.navigateToElement(id, type, alias, name, true);
    }

    /**
     * Cast from the lazy host provider; throws ClassCastException if the provided object is not a
     * MainNavigation.
     */
    /**
     * Raised when a dialog over the subscriptions screens closes, so the screen takes the focus
     * back.
     */
    public final TvPanelFocusFlag getFocusFlag() {
        return (TvPanelFocusFlag) this.componentProvider$delegate.getValue();
    }

    /**
     * The main menu panel's state channel: a screen of the subscriptions sends CLOSED while its
     * list holds the focus and OPEN when the focus leaves it.
     */
    public final PromoInfoCache getConfig() {
        return (PromoInfoCache) this.config$delegate.getValue();
    }

    public final MainNavigation getHost() {
        return (MainNavigation) this.hostProvider$delegate.getValue();
    }
}
