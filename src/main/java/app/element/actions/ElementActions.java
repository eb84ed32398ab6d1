package app.element.actions;

import app.collectionlist.viewmodel.TrackingListener;

/**
 * Adds nothing over TrackingListener and serves only as the type bound here.
 */
public interface ElementActions extends TrackingListener {
}
