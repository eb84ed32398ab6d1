package app.rail.cell.delegates.third;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.tv.rail.holders.CoverHolder;
import t3.u.b.q;
import t3.u.c.k;
import t3.u.c.m;
import tv.fenvinor.androidtv.R;

public final class BannerHoverInflater extends k implements q<LayoutInflater, ViewGroup, Boolean, CoverHolder> {
    public static final BannerHoverInflater INSTANCE = new BannerHoverInflater();

    public BannerHoverInflater() {
        super(3, CoverHolder.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/sport/content/databinding/ItemBannerHoverBinding;", 0);
    }

    @Override // t3.u.b.q
    public CoverHolder i(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater layoutInflater2 = layoutInflater;
        ViewGroup viewGroup2 = viewGroup;
        boolean booleanValue = bool.booleanValue();
        m.e(layoutInflater2, "p1");
        // The view is inflated unattached first, so a missing child still throws after any
        // requested addView.
        View inflate = layoutInflater2.inflate(R.layout.item_banner_hover, viewGroup2, false);
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        // The cover image is the only required child; its absence is reported by resource name.
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemHoverBannerCover);
        if (imageView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.itemHoverBannerCover);
            // The message names the missing ID so a broken layout fails clearly at inflation
            // rather than later at bind.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CoverHolder((FrameLayout) inflate, imageView);
    }
}
