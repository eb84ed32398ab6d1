/*
 * Turns each sticker spec into ready-to-use drawables, color state lists and pixel sizes for one
 * Context. The companion holds one lazily created spec per kind and size, and every instance
 * shares them. The constructor reads each of those specs and passes it through buildResources, so
 * all resources are resolved up front when an instance is created, not on first use. Callers then
 * read the property for the sticker kind and size they need.
 */
package app.availability.ui.resources

import android.content.Context
import android.content.res.ColorStateList
import app.availability.ui.resources.StickerSpec.AvailabilityStickerSpec
import app.availability.ui.resources.StickerSpec.CompactSubscriptionStickerSpec
import app.availability.ui.resources.StickerSpec.GiftStickerSpec
import app.availability.ui.resources.StickerSpec.GreySidebarStickerSpec
import app.availability.ui.resources.StickerSpec.RoubleStickerSpec
import app.availability.ui.resources.StickerSpec.SubscriptionStickerSpec
import app.availability.ui.resources.StickerSpec.WhiteStickerSpec
import app.view.extensions.intOrZero
import app.view.extensions.resolveColor
import app.view.extensions.resolveDrawable

/**
 * Each property is computed once from the given Context and never refreshed, so resources from a
 * different theme or configuration need a new instance.
 */
class AvailabilityStickerResources(context: Context) {
    val giftBigResources = buildResources(giftBig.value, context)
    val giftSmallResources = buildResources(giftSmall.value, context)
    val giftTinyResources = buildResources(giftTiny.value, context)
    /**
     * Availability stickers are built only in SMALL and TINY sizes.
     */
    val availabilitySmallResources =
        buildResources(availabilitySmall.value, context)
    val availabilityTinyResources =
        buildResources(availabilityTiny.value, context)
    val subscriptionSmallResources =
        buildResources(subscriptionSmall.value, context)
    val subscriptionBigResources =
        buildResources(subscriptionBig.value, context)
    val subscriptionTinyResources =
        buildResources(subscriptionTiny.value, context)
    val compactSubscriptionSmallResources =
        buildResources(compactSubscriptionSmall.value, context)
    val compactSubscriptionBigResources =
        buildResources(compactSubscriptionBig.value, context)
    val compactSubscriptionTinyResources =
        buildResources(compactSubscriptionTiny.value, context)
    val roubleSmallResources = buildResources(roubleSmall.value, context)
    val roubleBigResources = buildResources(roubleBig.value, context)
    val roubleTinyResources = buildResources(roubleTiny.value, context)
    val whiteBigResources = buildResources(whiteBig.value, context)
    val whiteSmallResources = buildResources(whiteSmall.value, context)
    val whiteTinyResources = buildResources(whiteTiny.value, context)
    val greySidebarBigResources =
        buildResources(greySidebarBig.value, context)
    val greySidebarSmallResources =
        buildResources(greySidebarSmall.value, context)
    val greySidebarTinyResources =
        buildResources(greySidebarTiny.value, context)
    /**
     * The sport variants are grey sidebar specs with isSport set, so they keep the grey background
     * and differ only in the start icon; only BIG and TINY are built.
     */
    val sportBigResources =
        buildResources(sportBig.value, context)
    val sportTinyResources =
        buildResources(sportTiny.value, context)

    /**
     * Maps each resource id in spec to a value. Absent optional ids give a null drawable or tint.
     * Paddings are read as whole pixels with getDimensionPixelSize. Arguments are positional
     * except the two paddings, so their order must follow the AvailabilityUiResourcesData
     * constructor.
     */
    fun buildResources(spec: StickerSpec, context: Context): AvailabilityUiResourcesData {
        // For example, an AvailabilityStickerSpec has no icon padding id, so the dimension lookup
        // is skipped and intOrZero receives null. A TINY SubscriptionStickerSpec reads
        // subscription_drawable_padding_tiny as pixels.
        return AvailabilityUiResourcesData(
            // A zero resource id means the sticker has no background drawable.
            spec.backgroundRes.takeIf { it != 0 }?.let { backgroundDrawableRes ->
                context.resolveDrawable(backgroundDrawableRes)
            },
            spec.backgroundTintRes?.let {
                // valueOf wraps the single resolved color into a state list that holds that one
                // color for every view state.
                ColorStateList.valueOf(context.resolveColor(it))
            },
            paddingStart = context.resources.getDimensionPixelSize(spec.paddingStartRes),
            paddingEnd = context.resources.getDimensionPixelSize(spec.paddingEndRes),
            context.resolveDrawable(spec.compoundStartDrawableRes),
            spec.compoundStartDrawableTintRes?.let {
                // The icon tint is built the same way as the background tint, so a spec without an
                // icon tint id yields a null tint.
                ColorStateList.valueOf(context.resolveColor(it))
            },
            spec.compoundDrawablePaddingRes?.let { padding ->
                context.resources.getDimensionPixelSize(padding)
            }.intOrZero(),
            ColorStateList.valueOf(context.getColor(spec.textColorRes))
        )
    }

    /**
     * The specs hold only integer resource ids, so sharing one instance of each across Contexts
     * ties none of them to a Context; each lazy creates its spec on first read.
     */
    companion object {

        val giftBig = lazy { GiftStickerSpec(StickerSizeType.BIG) }
        val giftSmall = lazy { GiftStickerSpec(StickerSizeType.SMALL) }
        val giftTiny = lazy { GiftStickerSpec(StickerSizeType.TINY) }
        val availabilitySmall = lazy { AvailabilityStickerSpec(StickerSizeType.SMALL) }
        val availabilityTiny = lazy { AvailabilityStickerSpec(StickerSizeType.TINY) }
        val subscriptionSmall = lazy { SubscriptionStickerSpec(StickerSizeType.SMALL) }
        val subscriptionBig = lazy { SubscriptionStickerSpec(StickerSizeType.BIG) }
        val subscriptionTiny = lazy { SubscriptionStickerSpec(StickerSizeType.TINY) }
        val compactSubscriptionSmall = lazy { CompactSubscriptionStickerSpec(StickerSizeType.SMALL) }
        val compactSubscriptionBig = lazy { CompactSubscriptionStickerSpec(StickerSizeType.BIG) }
        val compactSubscriptionTiny = lazy { CompactSubscriptionStickerSpec(StickerSizeType.TINY) }
        val roubleSmall = lazy { RoubleStickerSpec(StickerSizeType.SMALL) }
        val roubleBig = lazy { RoubleStickerSpec(StickerSizeType.BIG) }
        val roubleTiny = lazy { RoubleStickerSpec(StickerSizeType.TINY) }
        val whiteBig = lazy { WhiteStickerSpec(StickerSizeType.BIG) }
        val whiteSmall = lazy { WhiteStickerSpec(StickerSizeType.SMALL) }
        val whiteTiny = lazy { WhiteStickerSpec(StickerSizeType.TINY) }
        /**
         * The second argument is isSport; false keeps the size-based subscription icon, while the
         * sport entries below pass true.
         */
        val greySidebarBig = lazy { GreySidebarStickerSpec(StickerSizeType.BIG, false) }
        val greySidebarSmall = lazy { GreySidebarStickerSpec(StickerSizeType.SMALL, false) }
        val greySidebarTiny = lazy { GreySidebarStickerSpec(StickerSizeType.TINY, false) }
        val sportBig = lazy { GreySidebarStickerSpec(StickerSizeType.BIG, true) }
        val sportTiny = lazy { GreySidebarStickerSpec(StickerSizeType.TINY, true) }
    }
}
