/*
 * Groups stateless helpers for hover rows: factories for the cell adapters a row uses, a check for
 * D-pad navigation keys, and cover loading into ImageViews. The array factory shares one click
 * callback and one focus callback across every card type. The two payment-period factories each
 * build a single DSL cell delegate that a filter limits to one subscription kind. Each call builds
 * new delegates or starts a new image load.
 */
package app.tv.rail.delegates.content;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import app.image.loader.ImageLoaderKt;
import app.keyboard.filters.BooleanIntNoopKt;
import app.keyboard.filters.BooleanIntUnitActionKt;
import app.keyboard.filters.PaymentPeriodBindAction;
import app.keyboard.filters.PaymentPeriodInflater;
import app.keyboard.filters.PaymentPeriodNoPriceBindAction;
import app.keyboard.filters.PaymentPeriodViewInflater;
import app.keyboard.filters.LongSubscriptionFilterKt;
import app.keyboard.filters.ShortSubscriptionFilterKt;
import app.rail.items.CatalogueElement;
import app.rail.items.CatalogueItemBase;
import x0.a.o.k.rail.scroll.holder.BaseDelegate;
import app.sport.product.Purchase;
import app.tv.recycler.delegates.cards.CollectionSmallDelegate;
import app.tv.recycler.delegates.cards.GenreSmallDelegate;
import app.tv.recycler.delegates.cards.MovieSmallDelegate;
import app.tv.recycler.delegates.cards.ShowAllSmallDelegate;
import app.tv.recycler.delegates.cards.ToStartSmallDelegate;
import app.ui.paymentperiod.PaymentPeriodBinding;
import app.availability.ui.resources.AvailabilityStickerResources;
import recycler.decoration.cover.CatalogueCover;
import com.squareup.picasso.Transformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.rail.cell.DslRailCellDelegate;

public abstract class HoverRowItemFactoriesKt {
    public static final BaseDelegate<? extends CatalogueItemBase, CatalogueItemBase, ? extends BaseDelegate.CellViewHolder>[] createRowAdapters(Function1<? super CatalogueItemBase, Unit> onItemClicked, Function2<? super Boolean, ? super Integer, Unit> onFocusChanged, AvailabilityStickerResources stickerResources) {
        // Returns five delegates, for collection, genre, movie, show-all and to-start cards, and
        // only the movie delegate also takes the sticker resources. All five share the same two
        // callbacks, so the click handler tells items apart by the CatalogueItemBase it receives.
        return new BaseDelegate[]{new CollectionSmallDelegate(onItemClicked, onFocusChanged), new GenreSmallDelegate(onItemClicked, onFocusChanged), new MovieSmallDelegate(onItemClicked, onFocusChanged, stickerResources), new ShowAllSmallDelegate(onItemClicked, onFocusChanged), new ToStartSmallDelegate(onItemClicked, onFocusChanged)};
    }

    // D-pad down, center, left, up and right
    public static final boolean isNavigationKey(KeyEvent keyEvent) {
        // Compares raw key codes only and returns false for any other key. The event action is not
        // checked, so both press and release events match.
        return keyEvent.getKeyCode() == 20 || keyEvent.getKeyCode() == 23 || keyEvent.getKeyCode() == 21 || keyEvent.getKeyCode() == 19 || keyEvent.getKeyCode() == 22;
    }

    /**
     * Loads the element's cover using its own URL, size and corner radius, showing the placeholder
     * until the image arrives.
     */
    public static final void loadCover(ImageView imageView, CatalogueElement contentItem, Drawable placeholder) {
        // Null arguments fail in these checks before any load starts. After them, the cover's URL,
        // width, height and radius go to the loader with rounding on all corners and an empty
        // transformation array.
        Intrinsics.checkNotNullParameter(imageView, "$this$loadCover");
        Intrinsics.checkNotNullParameter(contentItem, "contentItem");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        // The cover comes from the base element type, so any element type is accepted.
        CatalogueCover catalogueCover = contentItem.getCover();
        // last argument is the mask of parameters left at their defaults
        ImageLoaderKt.loadImageWithDrawable(imageView, catalogueCover.url, placeholder, catalogueCover.width, catalogueCover.height, catalogueCover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, new Transformation[0]);
    }

    /**
     * Works like loadCover, but also passes a second ImageView for background layers and adds the
     * cover's shadow values to the load.
     */
    public static final void loadLayeredCover(ImageView imageView, ImageView layersImageView, CatalogueElement contentItem, Drawable placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "$this$loadLayeredCover");
        Intrinsics.checkNotNullParameter(layersImageView, "layersImageView");
        Intrinsics.checkNotNullParameter(contentItem, "contentItem");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        // The cover supplies the same URL, size and radius as in loadCover, plus shadowHeight and
        // shadowOpacity, all of which go to loadImageWithBackgroundLayers.
        CatalogueCover cover = contentItem.getCover();
        // last argument is the mask of parameters left at their defaults
        ImageLoaderKt.loadImageWithBackgroundLayers(imageView, layersImageView, cover.url, placeholder, cover.width, cover.height, cover.radius, jp.wasabeef.picasso.transformations.RoundedCornersTransformation.CornerType.ALL, cover.shadowHeight, cover.shadowOpacity);
    }

    /**
     * Builds a cell delegate for long subscriptions. The spec comes from PaymentPeriodInflater,
     * PaymentPeriodBindAction fills each cell, and LONG_SUBSCRIPTION_FILTER restricts which items
     * it accepts. Its focus callback is the shared value from BooleanIntNoopKt.
     */
    public static final DslRailCellDelegate<Purchase.SubscriptionPurchase.LongSubscription, Object, PaymentPeriodBinding> createContentRowAdapter(Function1<? super Purchase.SubscriptionPurchase.LongSubscription, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        // second parameter of the spec factory left at its default (mask 2)
        return new DslRailCellDelegate<>(DslRailCellDelegate.Companion.create(PaymentPeriodInflater.INSTANCE, 25), PaymentPeriodBindAction.INSTANCE, LongSubscriptionFilterKt.getLONG_SUBSCRIPTION_FILTER(), onItemClicked, BooleanIntNoopKt.getBooleanIntNoop());
    }

    /**
     * Has the same shape as createContentRowAdapter but serves short subscriptions. It uses
     * PaymentPeriodViewInflater, PaymentPeriodNoPriceBindAction, SHORT_SUBSCRIPTION_FILTER and the
     * focus callback from BooleanIntUnitActionKt.
     */
    public static final DslRailCellDelegate<Purchase.SubscriptionPurchase.ShortSubscription, Object, PaymentPeriodBinding> createPosterRowAdapter(Function1<? super Purchase.SubscriptionPurchase.ShortSubscription, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        // second parameter of the spec factory left at its default (mask 2)
        return new DslRailCellDelegate<>(DslRailCellDelegate.Companion.create(PaymentPeriodViewInflater.INSTANCE, 25), PaymentPeriodNoPriceBindAction.INSTANCE, ShortSubscriptionFilterKt.getSHORT_SUBSCRIPTION_FILTER(), onItemClicked, BooleanIntUnitActionKt.getBooleanIntUnitAction());
    }
}
