package app.myMovies.tv.fragment;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import t3.i;
import t3.u.c.Intrinsics;

import unnamed.AnalyticsProviders;
import unnamed.NavigationProviders;
import unnamed.RouterLoaders;
import unnamed.ScreenProviders;

/**
 * Routes list clicks and views from my movies into catalogue navigation through lazily resolved
 * dependencies.
 */
public final class MyMoviesEventTracker implements MyMoviesFeatureApi {
    public final t3.d analyticsLoader = t3.e.a(AnalyticsProviders.MY_MOVIES);
    public final t3.d routerLoader = t3.e.a(RouterLoaders.MY_MOVIES);
    public final t3.d screenLoader = t3.e.a(ScreenProviders.MY_MOVIES);
    public final t3.d scopeLoader = t3.e.a(NavigationProviders.MY_MOVIES);

    /**
     * Despite the name, this returns the main navigation, resolved on first call and reused after
     * that.
     */
    public final MainNavigation analytics() {
        return (MainNavigation) ((i) this.scopeLoader).a();
    }

    /**
     * Id, type, alias and name must be non-null; the checks run before navigation is touched.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackClick(String id, ElementType type, String alias, String name, boolean flag) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        Intrinsics.e(alias, "alias");
        Intrinsics.e(name, "name");
        analytics().catalogueNavigation.openElement(id, type, alias, name, flag);
    }

    /**
     * Only id and type are checked, so a null cover reaches the content card args.
     */
    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackView(String id, ElementType type, String cover) {
        Intrinsics.e(id, "id");
        Intrinsics.e(type, "type");
        analytics().catalogueNavigation.openContentCard(new ContentCardArgs(id, type, cover));
    }
}
