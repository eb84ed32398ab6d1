/*
 * Reports clicks and views from a tracked collection list as catalogue navigation, in the same way
 * as the my-movies tracker. Here the MainNavigation is taken lazily from
 * NavigationProviders.FAVORITES. Its three getters read the phone valid flag, activation flag
 * cache and promo info cache from the TV scope on every call and store nothing.
 */
package app.payment.tv.fragment;

import app.content.card.ContentCardArgs;
import app.navigation.MainNavigation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.activation.phone.ActivationFlagCache;
import app.activation.phone.PhoneValidFlag;
import app.content.promo.settings.PromoInfoCache;
import app.di.AppScopes;
import app.payment.tv.navigation.NavigationProviders;

public final class PaymentEventTracker implements PaymentFeatureApi {
    public final kotlin.Lazy scopeLoader;

    public PaymentEventTracker() {
        // Constructing the tracker resolves nothing; the provider runs only on the first
        // trackClick or trackView, and its result is kept afterwards.
        scopeLoader = kotlin.LazyKt.lazy(NavigationProviders.FAVORITES);
    }

    public PhoneValidFlag getPhoneValidFlag() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PhoneValidFlag.class, null);
    }

    public ActivationFlagCache getActivationFlagCache() {
        return AppScopes.TV_SCOPE.getScope().getInstance(ActivationFlagCache.class, null);
    }

    public PromoInfoCache getMainMenuStateCallback() {
        return AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache.class, null);
    }

    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackClick(String id, ElementType type, String alias, String name, boolean flag) {
        // A null id, type, alias or name throws before any navigation; flag and cover are not
        // checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(name, "name");
        ((MainNavigation) this.scopeLoader.getValue()).catalogueNavigation.showCatalogue(id, type, alias, name, flag);
    }

    @Override // app.collectionlist.viewmodel.TrackingListener
    public void trackView(String id, ElementType type, String cover) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        ((MainNavigation) this.scopeLoader.getValue()).catalogueNavigation.showMovie(new ContentCardArgs(id, type, cover));
    }
}
