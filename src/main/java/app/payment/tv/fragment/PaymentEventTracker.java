package app.payment.tv.fragment;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import t3.i;
import t3.u.c.Intrinsics;

import unnamed.AnalyticsProviders;
import unnamed.FeatureDependencyProviders;
import unnamed.NavigationProviders;
import unnamed.RouterProviders;
import unnamed.ScreenProviders;

/**
 * Turns list clicks and views into catalogue navigation, resolving the navigation object lazily on
 * first use.
 */
public final class PaymentEventTracker implements PaymentFeatureApi {
    public final t3.d trackElement = t3.e.a(AnalyticsProviders.FAVORITES);
    public final t3.d routerLoader = t3.e.a(RouterProviders.FAVORITES);
    public final t3.d screenLoader = t3.e.a(ScreenProviders.FAVORITES);
    public final t3.d scopeLoader;

    public PaymentEventTracker() {
        // The result of this call is discarded, so it only creates a lazy holder and resolves
        // nothing.
        t3.e.a(FeatureDependencyProviders.FAVORITES);
        scopeLoader = t3.e.a(NavigationProviders.FAVORITES);
    }

    /**
     * All four strings and the type must be non-null or the checks throw before any navigation
     * happens; the flag is passed through unchanged.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackClick(String id, ElementType type, String alias, String name, boolean flag) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        Intrinsics.e(alias, "alias");
        Intrinsics.e(name, "name");
        ((MainNavigation) ((i) this.scopeLoader).a()).catalogueNavigation.openElement(id, type, alias, name, flag);
    }

    /**
     * The cover may be null because only id and type are checked before the content card args are
     * built.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackView(String id, ElementType type, String cover) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        ((MainNavigation) ((i) this.scopeLoader).a()).catalogueNavigation.openContentCard(new ContentCardArgs(id, type, cover));
    }
}
