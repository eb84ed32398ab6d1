/*
 * Holds a shared ViewHolderSpec for bundle cards, created from BundleCardInflater with the
 * argument 5.
 */
package app.subscriptions.tv.main.rows;

import app.recycler.prefetch.ViewHolderSpec;

import ui.rail.cell.DslRailCellDelegate;

public abstract class CardDelegates {
    public static final ViewHolderSpec bundleDelegate = DslRailCellDelegate.Companion.create(BundleCardInflater.INSTANCE, 5);
}
