/*
 * Extends the tracking listener with getters for the activation flag cache and promo info cache.
 */
package app.myMovies.tv.fragment;

import app.activation.phone.ActivationFlagCache;
import app.collectionlist.viewmodel.TrackingListener;
import app.content.promo.settings.PromoInfoCache;

public interface MyMoviesFeatureApi extends TrackingListener {
    ActivationFlagCache getLoginStateProvider();

    PromoInfoCache getPromoInfoCache();
}
