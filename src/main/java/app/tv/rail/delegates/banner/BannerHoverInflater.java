/*
 * Inflates the banner hover row layout and wraps its LinearLayout root in a BannerHoverBinding.
 * This is the inflater function that BannerHoverRowSpecs hands to HoverRailRowDelegate together
 * with the recycler ID. Callers pass an inflater, an optional parent and an attach flag.
 */
package app.tv.rail.delegates.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.rail.delegates.banner.databinding.BannerHoverBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class BannerHoverInflater extends Lambda<BannerHoverBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, BannerHoverBinding> {
    public static final BannerHoverInflater INSTANCE = new BannerHoverInflater();

    public BannerHoverInflater() {
        super(3);
    }

    @Override
    public BannerHoverBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater inflater = layoutInflater;
        ViewGroup parent = viewGroup;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p1");
        // The view is inflated detached, so the flag alone controls whether it joins the parent. A
        // true flag requires a non-null parent.
        View inflate = inflater.inflate(R.layout.item_row_banner_hover, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.itemHoverBannerRecycler);
        // Only the recycler is looked up, so its ID is the only one the exception can name. The
        // root must be a LinearLayout for the cast to succeed.
        if (recyclerView != null) {
            return new BannerHoverBinding((LinearLayout) inflate, recyclerView);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.itemHoverBannerRecycler);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
