/*
 * Fills a serial hover cell from a StickerItemTwo held in a SerialCellLayersBinding. On a full
 * bind it loads the cover with a background layers view, using the cover's size, radius and shadow
 * values and a rounded placeholder, and sets the access-age text; a STICKER payload skips both.
 * Every bind then sets the sticker's resource provider from the owning SerialHoverConfigurator,
 * shows the sticker and makes the layers view visible. That last step undoes the GONE state that
 * SerialLayersVisibility applies while the cell has focus.
 */
package app.hover.rail.cell.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.text.TextViewExtensionsKt;
import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import app.content.item.ContentBadgeType;
import app.content.item.ContentItem.StickerItem;
import app.hover.serial.binding.SerialCellLayersBinding;
import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import app.view.extensions.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SerialHoverBinder extends Lambda implements Function1 {
    public final SerialHoverConfigurator hoverInstaller;

    @Override
    public Object invoke(Object o) {
        BindingParams params = (BindingParams) o;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        // These casts fix the contract: the holder's binding must be a SerialCellLayersBinding and
        // the item a StickerItemTwo, or the bind throws a ClassCastException.
        SerialCellLayersBinding binding = (SerialCellLayersBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        // A sticker-only update keeps the already loaded cover and age label
        if (!params.payloads.contains(ContentBadgeType.STICKER)) {
            CatalogueCover cover = ((StickerItem.StickerItemTwo) params.item).getCover();
            ImageView coverImageView = binding.coverImageView;
            Intrinsics.checkNotNullExpressionValue(coverImageView, "itemHoverSerialCoverImageView");
            ImageView layersView = binding.layersView;
            Intrinsics.checkNotNullExpressionValue(layersView, "itemHoverSerialItemLayers");
            String imageUrl = cover.url;
            View itemView = ((DslRailCellDelegate.ViewHolder) params.holder).itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
            ImageLoaderKt.loadImageWithBackgroundLayers(coverImageView, layersView, imageUrl,
                    CommonExtensionsKt.resolveDrawable(context, tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6),
                    cover.width, cover.height, cover.radius,
                    jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, cover.shadowHeight, cover.shadowOpacity);
            TextView accessAgeView = binding.accessAgeView;
            Intrinsics.checkNotNullExpressionValue(accessAgeView, "itemHoverSerialAccessAge");
            TextViewExtensionsKt.setTextOrGone(accessAgeView, ((StickerItem.StickerItemTwo) params.item).getAccessAge());
        }
        // There is no ON_AIR branch here, unlike the live event binder, so these steps run for
        // every payload list, including an empty one.
        binding.stickerView.setResourceProvider(hoverInstaller.resourceProvider);
        AvailabilityStickerView stickerView = binding.stickerView;
        StickerItem item = (StickerItem.StickerItemTwo) params.item;
        stickerView.showSticker(item.getStickerType(), item.getStickerText());
        // The layers view is reset to VISIBLE on every bind, sticker-only ones included, so a
        // reused view does not keep a GONE layers image from an earlier focused state. Focus
        // handling may hide it again afterwards.
        ImageView layersView = binding.layersView;
        Intrinsics.checkNotNullExpressionValue(layersView, "itemHoverSerialItemLayers");
        layersView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public SerialHoverBinder(SerialHoverConfigurator hoverInstaller) {
        super(1);
        this.hoverInstaller = hoverInstaller;
    }
}
