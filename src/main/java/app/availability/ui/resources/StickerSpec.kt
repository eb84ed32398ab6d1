/*
 * Describes each sticker look as a set of Android resource ids chosen by StickerSizeType, which
 * buildResources later resolves. The sealed base stores the ids. BaseStickerSpec fixes a lemon
 * gradient background and a blueberry_primary icon tint and text color, leaving the icon, icon gap
 * and side paddings to its subclasses. WhiteStickerSpec, GreySidebarStickerSpec and
 * GiftStickerSpec extend the sealed base directly and set every id themselves. Most size mappings
 * are when expressions over the enum without an else, so adding a size will not compile until each
 * is extended; the grey sidebar icon choice uses else instead.
 */
package app.availability.ui.resources

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import tv.fenvinor.androidtv.R

/**
 * A null tint id yields a null tint in the built data, and a null icon padding id skips the
 * dimension lookup. backgroundRes is not nullable; buildResources treats 0 as no background,
 * though every spec here names a drawable.
 */
sealed class StickerSpec(
    val backgroundTintRes: Int?,
    val backgroundRes: Int,
    val paddingStartRes: Int,
    val paddingEndRes: Int,
    val compoundStartDrawableTintRes: Int?,
    @DrawableRes val compoundStartDrawableRes: Int?,
    @DimenRes val compoundDrawablePaddingRes: Int?,
    @ColorRes val textColorRes: Int
) {

    /**
     * Text-only sticker: there is no icon and no icon gap, and start and end read the same dimen,
     * so the padding is symmetric. For SMALL, both sides read availability_sticker_padding_small.
     */
    class AvailabilityStickerSpec(sizeType: StickerSizeType) : BaseStickerSpec(
        sizeType,
        compoundDrawablePaddingRes = null,
        compoundStartDrawableRes = null,
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_padding_tiny
        }
    )

    /**
     * Open so CompactSubscriptionStickerSpec can extend it. The icon, icon gap and start padding
     * come from the subscription dimens. The end padding is the availability_sticker_end_padding
     * set, which every spec except AvailabilityStickerSpec uses.
     */
    open class SubscriptionStickerSpec(sizeType: StickerSizeType) : BaseStickerSpec(
        sizeType,
        compoundStartDrawableRes = when (sizeType) {
            StickerSizeType.BIG -> R.drawable.subscription_icon_big
            StickerSizeType.SMALL -> R.drawable.subscription_icon_small
            StickerSizeType.TINY -> R.drawable.subscription_icon_tiny
        },
        compoundDrawablePaddingRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.subscription_drawable_padding_big
            StickerSizeType.SMALL -> R.dimen.subscription_drawable_padding_small
            StickerSizeType.TINY -> R.dimen.subscription_drawable_padding_tiny
        },
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.subscription_start_padding_big
            StickerSizeType.SMALL -> R.dimen.subscription_start_padding_small
            StickerSizeType.TINY -> R.dimen.subscription_start_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_end_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_end_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_end_padding_tiny
        }
    )

    /**
     * Passes on only the size, so it builds exactly the same ids as SubscriptionStickerSpec; only
     * its type differs.
     */
    class CompactSubscriptionStickerSpec(sizeType: StickerSizeType) : SubscriptionStickerSpec(
        sizeType
    )

    /**
     * Lemon base with the rouble icon and its own gap and start padding. For example, BIG gives
     * rouble_icon_big, rouble_drawable_padding_big and rouble_start_padding_big.
     */
    class RoubleStickerSpec(sizeType: StickerSizeType) : BaseStickerSpec(
        sizeType,
        compoundStartDrawableRes = when (sizeType) {
            StickerSizeType.BIG -> R.drawable.rouble_icon_big
            StickerSizeType.SMALL -> R.drawable.rouble_icon_small
            StickerSizeType.TINY -> R.drawable.rouble_icon_tiny
        },
        compoundDrawablePaddingRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.rouble_drawable_padding_big
            StickerSizeType.SMALL -> R.dimen.rouble_drawable_padding_small
            StickerSizeType.TINY -> R.dimen.rouble_drawable_padding_tiny
        },
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.rouble_start_padding_big
            StickerSizeType.SMALL -> R.dimen.rouble_start_padding_small
            StickerSizeType.TINY -> R.dimen.rouble_start_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_end_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_end_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_end_padding_tiny
        }
    )

    /**
     * Reuses the rouble icon, gap and start padding, but swaps the lemon background for a stroked
     * blueberry one. It sets no tints and uses white_90 text. BIG and SMALL share one background
     * drawable, and TINY has its own.
     */
    class WhiteStickerSpec(sizeType: StickerSizeType) : StickerSpec(
        backgroundTintRes = null,
        backgroundRes = when (sizeType) {
            StickerSizeType.BIG, StickerSizeType.SMALL -> R.drawable.availability_sticker_bg_blueberry_90_stroke_1
            StickerSizeType.TINY -> R.drawable.availability_sticker_tiny_bg_blueberry_90_stroke_1
        },
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.rouble_start_padding_big
            StickerSizeType.SMALL -> R.dimen.rouble_start_padding_small
            StickerSizeType.TINY -> R.dimen.rouble_start_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_end_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_end_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_end_padding_tiny
        },
        compoundStartDrawableTintRes = null,
        compoundStartDrawableRes = when (sizeType) {
            StickerSizeType.BIG -> R.drawable.rouble_icon_big
            StickerSizeType.SMALL -> R.drawable.rouble_icon_small
            StickerSizeType.TINY -> R.drawable.rouble_icon_tiny
        },
        compoundDrawablePaddingRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.rouble_drawable_padding_big
            StickerSizeType.SMALL -> R.dimen.rouble_drawable_padding_small
            StickerSizeType.TINY -> R.dimen.rouble_drawable_padding_tiny
        },
        textColorRes = R.color.white_90
    )

    /**
     * Gets its grey look by tinting the plain sticker background with grey_sidebar. It uses
     * black_90 for both the icon tint and the text, and its paddings and icon gap follow the
     * subscription dimens.
     */
    class GreySidebarStickerSpec(sizeType: StickerSizeType, isSport: Boolean) : StickerSpec(
        backgroundTintRes = R.color.grey_sidebar,
        backgroundRes = when (sizeType) {
            StickerSizeType.BIG, StickerSizeType.SMALL -> R.drawable.availability_sticker_bg
            StickerSizeType.TINY -> R.drawable.availability_sticker_tiny_bg
        },
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.subscription_start_padding_big
            StickerSizeType.SMALL -> R.dimen.subscription_start_padding_small
            StickerSizeType.TINY -> R.dimen.subscription_start_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_end_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_end_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_end_padding_tiny
        },
        compoundStartDrawableTintRes = R.color.black_90,
        compoundStartDrawableRes = when {
            // isSport is checked first, so a sport sticker gets subscription_icon_sport at every
            // size; for example, (TINY, true) uses it rather than subscription_icon_tiny. (SMALL,
            // false) falls through to else and gets subscription_icon_small.
            isSport -> R.drawable.subscription_icon_sport
            sizeType == StickerSizeType.BIG -> R.drawable.subscription_icon_big
            sizeType == StickerSizeType.TINY -> R.drawable.subscription_icon_tiny
            else -> R.drawable.subscription_icon_small
        },
        compoundDrawablePaddingRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.subscription_drawable_padding_big
            StickerSizeType.SMALL -> R.dimen.subscription_drawable_padding_small
            StickerSizeType.TINY -> R.dimen.subscription_drawable_padding_tiny
        },
        textColorRes = R.color.black_90
    )

    /**
     * Uses the same tint and text color as BaseStickerSpec, but with the gift icon and
     * gift-specific start padding and icon gap.
     */
    class GiftStickerSpec(sizeType: StickerSizeType) : StickerSpec(
        backgroundTintRes = null,
        backgroundRes = when (sizeType) {
            StickerSizeType.BIG, StickerSizeType.SMALL -> R.drawable.availability_sticker_bg_gradient_lemon
            // TINY gets the same lemon gradient as BIG and SMALL, not the tiny variant that
            // BaseStickerSpec picks.
            StickerSizeType.TINY -> R.drawable.availability_sticker_bg_gradient_lemon
        },
        paddingStartRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.gift_start_padding_big
            StickerSizeType.SMALL -> R.dimen.gift_start_padding_small
            StickerSizeType.TINY -> R.dimen.gift_start_padding_tiny
        },
        paddingEndRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.availability_sticker_end_padding_big
            StickerSizeType.SMALL -> R.dimen.availability_sticker_end_padding_small
            StickerSizeType.TINY -> R.dimen.availability_sticker_end_padding_tiny
        },
        compoundStartDrawableTintRes = R.color.blueberry_primary,
        compoundStartDrawableRes = when (sizeType) {
            StickerSizeType.BIG -> R.drawable.gift_icon_big
            StickerSizeType.SMALL -> R.drawable.gift_icon_small
            StickerSizeType.TINY -> R.drawable.gift_icon_tiny
        },
        compoundDrawablePaddingRes = when (sizeType) {
            StickerSizeType.BIG -> R.dimen.gift_drawable_padding_big
            StickerSizeType.SMALL -> R.dimen.gift_drawable_padding_small
            StickerSizeType.TINY -> R.dimen.gift_drawable_padding_tiny
        },
        textColorRes = R.color.blueberry_primary
    )

    /**
     * Subclasses pass their size plus the icon and padding ids. This class fixes the rest: no
     * background tint, blueberry_primary for the icon tint and text, and a lemon background chosen
     * by size.
     */
    abstract class BaseStickerSpec(
        sizeType: StickerSizeType,
        @DimenRes compoundDrawablePaddingRes: Int?,
        @DrawableRes compoundStartDrawableRes: Int?,
        @DimenRes paddingStartRes: Int,
        @DimenRes paddingEndRes: Int
    ) : StickerSpec(
        backgroundTintRes = null,
        backgroundRes = when (sizeType) {
            StickerSizeType.BIG, StickerSizeType.SMALL -> R.drawable.availability_sticker_bg_gradient_lemon
            // Only TINY switches to the tiny gradient drawable; BIG and SMALL share one.
            StickerSizeType.TINY -> R.drawable.availability_sticker_tiny_bg_gradient_lemon
        },
        paddingStartRes = paddingStartRes,
        paddingEndRes = paddingEndRes,
        compoundStartDrawableTintRes = R.color.blueberry_primary,
        compoundStartDrawableRes = compoundStartDrawableRes,
        compoundDrawablePaddingRes = compoundDrawablePaddingRes,
        textColorRes = R.color.blueberry_primary
    )

}
