/*
 * Holds the view-holder spec for banner hover cells. The spec is built once in the static
 * initializer from BannerHoverInflater, with the argument 1 passed to create.
 */
package app.rail.cell.delegates.third;

import app.recycler.prefetch.ViewHolderSpec;
import ui.rail.cell.DslRailCellDelegate;

public abstract class BannerHoverType {
    public static final ViewHolderSpec bannerBinding;

    static {
        DslRailCellDelegate.Companion companion = DslRailCellDelegate.Companion;
        bannerBinding = companion.create(BannerHoverInflater.INSTANCE, 1);
    }
}
