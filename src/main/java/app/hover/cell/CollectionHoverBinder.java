/*
 * Fills a collection hover cell from a CoverItemB. It loads the item's cover into the cover view
 * with a background layers view, using the cover's width, height, corner radius and shadow values
 * and a rounded placeholder drawable, and then makes the layers view visible.
 * CollectionHoverInstaller hands the one shared INSTANCE to the rail cell DSL and pairs it with
 * CollectionHoverVisibility. That handler hides the same layers view while the cell has focus, so
 * each bind starts the layers view from visible, whatever state a reused view was left in.
 */
package app.hover.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.recycler.dsl.BindingParams;
import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import ui.hover.rail.cell.sticker.binding.RailCellStickerBinding;
import app.content.item.ContentItem;
import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.view.extensions.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionHoverBinder extends Lambda implements Function1 {
    public static final CollectionHoverBinder INSTANCE = new CollectionHoverBinder();

    @Override
    public Object invoke(Object o) {
        BindingParams params = (BindingParams) o;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        // The holder's binding must be a RailCellStickerBinding and the item a CoverItemB. Any
        // other type fails with a ClassCastException here or on the next line.
        RailCellStickerBinding binding = (RailCellStickerBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        CatalogueCover cover = ((ContentItem.CoverItemB) params.item).getCover();
        ImageView coverView = binding.coverImage;
        Intrinsics.checkNotNullExpressionValue(coverView, "itemCollectionHoverItemCover");
        ImageView layersView = binding.layersImage;
        Intrinsics.checkNotNullExpressionValue(layersView, "itemCollectionHoverItemLayers");
        String imageUrl = cover.url;
        View itemView = ((DslRailCellDelegate.ViewHolder) params.holder).itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        ImageLoaderKt.loadImageWithBackgroundLayers(coverView, layersView, imageUrl,
                CommonExtensionsKt.resolveDrawable(context, tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6),
                cover.width, cover.height, cover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, cover.shadowHeight, cover.shadowOpacity);
        ImageView layers = binding.layersImage;
        Intrinsics.checkNotNullExpressionValue(layers, "itemCollectionHoverItemLayers");
        layers.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public CollectionHoverBinder() {
        super(1);
    }
}
