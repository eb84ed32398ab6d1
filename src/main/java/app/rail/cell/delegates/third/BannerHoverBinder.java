/*
 * Binds a banner hover cell by taking the cover from a text content item and loading it into the
 * holder's image view, rounding all four corners. BannerHoverAction registers it, and it fills the
 * view that BannerHoverInflater created.
 */
package app.rail.cell.delegates.third;

import android.widget.ImageView;

import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.ContentItem.TextItem;
import app.recycler.dsl.BindingParams;
import app.tv.rail.holders.CoverHolder;
import com.squareup.picasso.Transformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tv.fenvinor.androidtv.R;
import ui.rail.cell.DslRailCellDelegate;

public final class BannerHoverBinder extends Lambda<Unit> implements Function1<BindingParams, Unit> {
    public static final BannerHoverBinder INSTANCE = new BannerHoverBinder();

    public BannerHoverBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The item must be a TextItem and the holder's binding a CoverHolder; any other type fails
        // here with ClassCastException.
        CatalogueCover catalogueCover = ((TextItem) bindingParams.item).getCover();
        ImageView imageView = ((CoverHolder) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding).image;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.itemHoverBannerCover");
        // Payloads are not checked, so every bind, partial or full, reloads the image. Width,
        // height and corner radius come straight from the cover, and no extra transformations are
        // added.
        ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.url, R.drawable.placeholder_rect_rounded_10, catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
        return Unit.INSTANCE;
    }
}
