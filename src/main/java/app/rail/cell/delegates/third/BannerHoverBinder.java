package app.rail.cell.delegates.third;

import android.widget.ImageView;

import app.catalogue.model.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.TextItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.CoverHolder;
import r3.f.b.z0;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class BannerHoverBinder extends n implements l<BindingParams, p> {
    public static final BannerHoverBinder INSTANCE = new BannerHoverBinder();

    public BannerHoverBinder() {
        super(1);
    }

    @Override // t3.u.b.l
    public p invoke(BindingParams bindingParams) {
        m.e(bindingParams, "$receiver");
        // Assumes the bound item is a TextItem and the holder's binding is a CoverHolder; other
        // types fail on the cast.
        CatalogueCover catalogueCover = ((TextItem) bindingParams.item).cover;
        ImageView imageView = ((CoverHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding).image;
        m.d(imageView, "holder.binding.itemHoverBannerCover");
        // The trailing 32 is passed together with the arguments above; the corner radius comes
        // from the cover itself.
        ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.imageUrl, R.drawable.placeholder_rect_rounded_10, catalogueCover.width, catalogueCover.height, catalogueCover.cornerRadius, null, new z0[0], 32);
        return p.a;
    }
}
