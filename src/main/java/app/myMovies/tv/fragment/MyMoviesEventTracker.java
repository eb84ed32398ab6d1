/*
 * Connects the my-movies TV screen to app navigation and to shared state in the TV scope. Clicks
 * and views reported through the tracking listener become catalogue navigation calls on a
 * MainNavigation. That MainNavigation is resolved lazily from NavigationProviders.MY_MOVIES and
 * then reused. The three getters fetch the activation flag cache, promo info cache and phone retry
 * flag from the TV scope on every call, so the class keeps no references of its own to them.
 */
package app.myMovies.tv.fragment;

import app.activation.phone.ActivationFlagCache;
import app.activation.phone.PhoneRetryFlag;
import app.content.card.ContentCardArgs;
import app.content.promo.settings.PromoInfoCache;
import app.di.AppScopes;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.payment.tv.navigation.NavigationProviders;

public final class MyMoviesEventTracker implements MyMoviesFeatureApi {
    /**
     * Kotlin's lazy with no mode is synchronized: the provider runs on the first analytics() call,
     * and its result is kept for every later trackClick and trackView.
     */
    public final kotlin.Lazy scopeLoader = kotlin.LazyKt.lazy(NavigationProviders.MY_MOVIES);

    public final MainNavigation analytics() {
        return (MainNavigation) this.scopeLoader.getValue();
    }

    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackClick(String id, ElementType type, String alias, String name, boolean flag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        // A click opens the catalogue, passing flag through unchanged.
        analytics().catalogueNavigation.showCatalogue(id, type, alias, name, flag);
    }

    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackView(String id, ElementType type, String cover) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        analytics().catalogueNavigation.showMovie(new ContentCardArgs(id, type, cover));
    }

    /**
     * The device-connection (login) flag and the promo panel state live in the TV scope.
     */
    @Override // app.myMovies.tv.fragment.MyMoviesFeatureApi
    public ActivationFlagCache getLoginStateProvider() {
        return AppScopes.TV_SCOPE.getScope().getInstance(ActivationFlagCache.class, null);
    }

    @Override // app.myMovies.tv.fragment.MyMoviesFeatureApi
    public PromoInfoCache getPromoInfoCache() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
    }

    /**
     * Set when the account asks to retry a phone subscription; the screen then shows the purchase
     * state dialog.
     */
    public PhoneRetryFlag getPhoneSubscriptionNeedRetry() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PhoneRetryFlag.class, null);
    }
}
