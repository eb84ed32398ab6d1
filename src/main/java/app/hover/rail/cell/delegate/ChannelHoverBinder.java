/*
 * Bind callback for channel hover cells that fills a SerialCellBinding from a StickerItemThree
 * item. On a full bind it loads the cover with rounded corners and sets the age text. When the
 * payloads include STICKER it skips both and only refreshes the availability sticker. Every call
 * redraws the sticker using the sticker resources held by its configurer.
 */
package app.hover.rail.cell.delegate;

import android.widget.ImageView;
import android.widget.TextView;

import app.content.item.ContentBadgeType;
import app.content.item.ContentItem;
import app.hover.serial.binding.SerialCellBinding;
import app.image.loader.ImageLoaderKt;
import app.recycler.dsl.BindingParams;
import app.ui.text.TextViewExtensionsKt;

import recycler.decoration.cover.CatalogueCover;

import com.squareup.picasso.Transformation;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.rail.cell.DslRailCellDelegate;

public final class ChannelHoverBinder extends Lambda implements Function1 {
    /**
     * Configurer that created this binder; its sticker resources are read on every bind.
     */
    public final ChannelHoverConfigurer configurer;

    public ChannelHoverBinder(ChannelHoverConfigurer channelHoverConfigurer) {
        super(1);
        this.configurer = channelHoverConfigurer;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object receiver) {
        BindingParams bindingParams = (BindingParams) receiver;
        Intrinsics.checkNotNullParameter(bindingParams, "$receiver");
        // The holder, its binding and the item are all cast without checks, so this binder must
        // only be attached to cells of this binding and item type.
        SerialCellBinding serialCellBinding = (SerialCellBinding) ((DslRailCellDelegate.ViewHolder) bindingParams.holder).binding;
        // A STICKER payload means only the sticker changed, so the cover and the age text are left
        // as they are.
        if (!bindingParams.payloads.contains(ContentBadgeType.STICKER)) {
            CatalogueCover catalogueCover = ((ContentItem.StickerItem.StickerItemThree) bindingParams.item).getCover();
            ImageView imageView = serialCellBinding.coverImageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "itemHoverChannelCoverImageView");
            // Cover size and corner radius come from the item. All corners are rounded, a
            // placeholder shows while the image loads, and no extra transformations are added.
            ImageLoaderKt.loadImageWithCorner(imageView, catalogueCover.url, tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6, catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
            TextView textView = serialCellBinding.accessAgeView;
            Intrinsics.checkNotNullExpressionValue(textView, "itemHoverChannelAccessAge");
            TextViewExtensionsKt.setTextOrGone(textView, ((ContentItem.StickerItem.StickerItemThree) bindingParams.item).getAccessAge());
        }
        // The provider is set before showSticker on every bind, so even a recycled view draws the
        // sticker with this configurer's resources.
        serialCellBinding.stickerView.setResourceProvider(this.configurer.stickerProvider);
        AvailabilityStickerView availabilityStickerView = serialCellBinding.stickerView;
        ContentItem.StickerItem contentItem = (ContentItem.StickerItem.StickerItemThree) bindingParams.item;
        availabilityStickerView.showSticker(contentItem.getStickerType(), contentItem.getStickerText());
        return Unit.INSTANCE;
    }
}
