/*
 * Holds the shared view holder spec for stand-alone cards, built from StandAloneCardInflater with
 * 5.
 */
package app.subscriptions.tv.main.rows;

import ui.rail.cell.DslRailCellDelegate;
import app.recycler.prefetch.ViewHolderSpec;

public abstract class CardDefaults {
    public static final ViewHolderSpec cardShape = DslRailCellDelegate.Companion.create(StandAloneCardInflater.INSTANCE, 5);
}
