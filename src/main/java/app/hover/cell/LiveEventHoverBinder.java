/*
 * Fills a live event hover cell from a LiveStickerItem and picks how much to refresh from the
 * update payloads. A full bind loads the cover, sets the access-age text and shows the
 * availability sticker. A STICKER payload redraws only the sticker. An ON_AIR payload touches only
 * the live content label, which every path updates last. The sticker's resource provider comes
 * from the owning LiveEventHoverInstaller, held in installer.
 */
package app.hover.cell;

import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.text.TextViewExtensionsKt;
import recycler.decoration.cover.CatalogueCover;
import app.image.loader.ImageLoaderKt;
import ui.hover.rail.cell.sticker.binding.RailCellContentBinding;
import app.content.item.ContentBadgeType;
import app.content.item.ContentItem.LiveStickerItem;
import ui.rail.cell.DslRailCellDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.squareup.picasso.Transformation;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEventHoverBinder extends Lambda implements Function1 {
    public final LiveEventHoverInstaller installer;

    @Override
    public Object invoke(Object o) {
        BindingParams params = (BindingParams) o;
        Intrinsics.checkNotNullParameter(params, "$receiver");
        RailCellContentBinding binding = (RailCellContentBinding) ((DslRailCellDelegate.ViewHolder) params.holder).binding;
        // An on-air-only update refreshes just the live label
        if (!params.payloads.contains(ContentBadgeType.ON_AIR)) {
            // Worked cases: an empty list runs every step, and [STICKER] skips to the sticker
            // step, keeping the loaded cover and age text. [ON_AIR, STICKER] counts as ON_AIR and
            // updates only the label.
            if (!params.payloads.contains(ContentBadgeType.STICKER)) {
                CatalogueCover cover = ((LiveStickerItem) params.item).getCover();
                ImageView coverImageView = binding.coverImage;
                Intrinsics.checkNotNullExpressionValue(coverImageView, "itemHoverLiveEventCoverImageView");
                // The image loads with the rounded placeholder and no transformations, given as an
                // empty Transformation array.
                ImageLoaderKt.loadImageWithCorner(coverImageView, cover.url,
                        tv.fenvinor.androidtv.R.drawable.placeholder_rect_rounded_6, cover.width,
                        cover.height, cover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
                TextView accessAgeView = binding.titleText;
                Intrinsics.checkNotNullExpressionValue(accessAgeView, "itemHoverLiveEventAccessAge");
                TextViewExtensionsKt.setTextOrGone(accessAgeView, ((LiveStickerItem) params.item).getAccessAge());
            }
            // The provider is set right before showSticker on each pass through this branch, so
            // the sticker always draws with the installer's provider.
            binding.stickerView.setResourceProvider(installer.resourceProvider);
            AvailabilityStickerView stickerView = binding.stickerView;
            LiveStickerItem item = (LiveStickerItem) params.item;
            stickerView.showSticker(item.getStickerType(), item.getStickerText());
        }
        // This runs for every payload, including ON_AIR, so the live label is refreshed on partial
        // updates too.
        binding.liveContentView.setContentType(((LiveStickerItem) params.item).getLiveContentType());
        return Unit.INSTANCE;
    }

    public LiveEventHoverBinder(LiveEventHoverInstaller installer) {
        super(1);
        this.installer = installer;
    }
}
