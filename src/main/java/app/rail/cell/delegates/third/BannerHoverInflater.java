/*
 * Inflates the banner hover layout and returns a CoverHolder over its FrameLayout root and cover
 * image. It fails at once if the image view is absent. BannerHoverType passes it to the rail cell
 * delegate factory, and BannerHoverBinder later fills the image.
 */
package app.rail.cell.delegates.third;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.tv.rail.holders.CoverHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class BannerHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final BannerHoverInflater INSTANCE = new BannerHoverInflater();

    public BannerHoverInflater() {
        super(3, CoverHolder.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/sport/content/databinding/ItemBannerHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public CoverHolder invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The view is inflated against the parent but not attached to it. When the flag is true it
        // is added by hand, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_banner_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemHoverBannerCover);
        // If the layout lacks the cover ID, inflation stops here with a NullPointerException that
        // names the missing resource, so the error does not surface later at bind time.
        if (imageView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.itemHoverBannerCover);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CoverHolder((FrameLayout) inflate, imageView);
    }
}
