/*
 * Tracking listener for the payment feature, adding no members of its own.
 */
package app.payment.tv.fragment;

import app.collectionlist.viewmodel.TrackingListener;

public interface PaymentFeatureApi extends TrackingListener {
}
