/*
 * Holds the prefetch spec for the banner hover row's recycler. It is created once, in the static
 * initializer, from the recycler's view ID and the banner inflater.
 */
package app.tv.rail.delegates.banner;

import app.rail.hover.row.HoverRailRowDelegate;
import app.recycler.prefetch.ViewHolderSpec;
import tv.fenvinor.androidtv.R;

public abstract class BannerHoverRowSpecs {
    public static final ViewHolderSpec bannerRecyclerSpec;

    static {
        ViewHolderSpec viewHolderSpec;
        viewHolderSpec = HoverRailRowDelegate.Companion.createBindingDelegate(R.id.itemHoverBannerRecycler, BannerHoverInflater.INSTANCE);
        bannerRecyclerSpec = viewHolderSpec;
    }
}
