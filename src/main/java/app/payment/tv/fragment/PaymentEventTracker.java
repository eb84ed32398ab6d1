package app.payment.tv.fragment;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AnalyticsProviders;
import unnamed.FeatureDependencyProviders;
import app.payment.tv.navigation.NavigationProviders;
import unnamed.RouterProviders;
import unnamed.ScreenProviders;

/**
 * Turns list clicks and views into catalogue navigation, resolving the navigation object lazily on
 * first use.
 */
public final class PaymentEventTracker implements PaymentFeatureApi {
    public final kotlin.Lazy trackElement = kotlin.LazyKt.lazy(AnalyticsProviders.FAVORITES);
    public final kotlin.Lazy routerLoader = kotlin.LazyKt.lazy(RouterProviders.FAVORITES);
    public final kotlin.Lazy screenLoader = kotlin.LazyKt.lazy(ScreenProviders.FAVORITES);
    public final kotlin.Lazy scopeLoader;

    public PaymentEventTracker() {
        // The result of this call is discarded, so it only creates a lazy holder and resolves
        // nothing.
        kotlin.LazyKt.lazy(FeatureDependencyProviders.FAVORITES);
        scopeLoader = kotlin.LazyKt.lazy(NavigationProviders.FAVORITES);
    }

    /**
     * All four strings and the type must be non-null or the checks throw before any navigation
     * happens; the flag is passed through unchanged.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackClick(String id, ElementType type, String alias, String name, boolean flag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        ((MainNavigation) ((Lazy) this.scopeLoader).getValue()).catalogueNavigation.openElement(id, type, alias, name, flag);
    }

    /**
     * The cover may be null because only id and type are checked before the content card args are
     * built.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackView(String id, ElementType type, String cover) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        ((MainNavigation) ((Lazy) this.scopeLoader).getValue()).catalogueNavigation.openContentCard(new ContentCardArgs(id, type, cover));
    }
}
