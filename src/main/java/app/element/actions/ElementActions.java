package app.element.actions;

import app.activation.phone.ActivationFlagCache;
import app.collectionlist.viewmodel.TrackingListener;
import app.content.promo.settings.PromoInfoCache;

/**
 * The kids feature's dependencies: the tracking callbacks and the shared flags the kids list observes.
 */
public interface ElementActions extends TrackingListener {
    /** The device-connection (login) flag: each emission reloads the kids showcase. */
    ActivationFlagCache getActivationFlagCache();

    /** The main menu panel state that the kids list opens and closes. */
    PromoInfoCache getMenuStateCallback();
}
