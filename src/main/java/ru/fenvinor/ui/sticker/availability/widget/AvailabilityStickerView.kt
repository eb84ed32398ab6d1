/*
 * Shows a price or availability badge for a PriceBadge value. Construction reads the badge size
 * and an alternative-style flag from XML attributes and hides the view. showSticker then takes a
 * resource set from the assigned resourceProvider, or from a lazily built default, chosen by badge
 * type and size. It copies that set's background, tint, horizontal padding, start drawable and
 * text color onto the view. Size and altStyle are fixed after construction, so only the type, the
 * text and the provider change between calls.
 */
package ru.fenvinor.ui.sticker.availability.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.availability.ui.resources.AvailabilityStickerResources
import app.availability.ui.resources.StickerSizeType
import app.content.card2.PriceBadge
import tv.fenvinor.androidtv.R

/**
 * Представляет стикер отображения статуса доступности к просмотру
 */
class AvailabilityStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.availabilityStickerViewStyleAttr
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * @property resourceProvider статический набор ресурсов, которые будут использованы для отображения текущего статуса
     * доступности.
     *
     * @property defaultResourcesLazy набор ресурсов, которые будут использованы для отображения текущего статуса
     * доступности в случае, если [resourceProvider] не установлен экземпляр
     *
     * @property size размер бейджа
     *
     * @property stickerType текущий тип логотипа доступности
     */
    var resourceProvider: AvailabilityStickerResources? = null
    /**
     * Last badge type passed to showSticker, kept so that repeated calls with the same type and
     * text can return early.
     */
    private var stickerType: PriceBadge? = null
    /**
     * Built only by the first showSticker call that finds resourceProvider null, and reused after
     * that.
     */
    private val defaultResourcesLazy = lazy { AvailabilityStickerResources(context) }
    /**
     * Stays SMALL unless the attributes read in init select TINY or BIG.
     */
    private var size: StickerSizeType = StickerSizeType.SMALL
    private var altStyle = false

    init {
        val attrs = context.obtainStyledAttributes(
            attrs,
            tv.fenvinor.androidtv.R.styleable.AvailabilityStickerView,
            defStyleAttr,
            0
        )
        // размер бейджа
        if (attrs.hasValue(2)) {
            // An attribute value of 0 gives TINY and 2 gives BIG; any other value, including the
            // fallback 1, leaves size at SMALL.
            attrs.getInt(2, 1).let {
                when (it) {
                    0 -> size = StickerSizeType.TINY
                    2 -> size = StickerSizeType.BIG
                }
            }
        }
        // флаг большого размера проверяется только если размер не задан явно
        else if (attrs.getBoolean(0, false)) {
            size = StickerSizeType.BIG
        }
        // альтернативный стиль
        altStyle = attrs.getBoolean(1, altStyle)
        attrs.recycle()
        // INVISIBLE rather than GONE keeps the sticker's layout space while no badge is shown;
        // showSticker makes the view visible once a resource set is found.
        visibility = View.INVISIBLE
    }

    private fun getDefaultResourcesProvider() = defaultResourcesLazy.value

    fun showSticker(newStickerType: PriceBadge?, newStickerText: String?) {
        // Both the type and the text must match for the early return, so assigning a new
        // resourceProvider alone does not restyle the view until a call arrives with different
        // arguments.
        if (stickerType == newStickerType && text == newStickerText) {
            return
        }

        // The new type and text are stored before resources are resolved, so they are remembered
        // even when the type maps to no resource set.
        stickerType = newStickerType
        text = newStickerText
        val actualResourceProvider = resourceProvider ?: getDefaultResourcesProvider()
        // A null type, or any PriceBadge value not listed here, yields null, and the sticker is
        // then hidden below.
        val resources = when (stickerType) {
            PriceBadge.PURCHASE -> {
                when (size) {
                    StickerSizeType.TINY -> actualResourceProvider.roubleTinyResources
                    StickerSizeType.BIG -> actualResourceProvider.roubleBigResources
                    else -> actualResourceProvider.roubleSmallResources
                }
            }
            // The text-only sticker has no big variant, so BIG falls through to the small one.
            PriceBadge.FREE, PriceBadge.FREE_PERIOD, PriceBadge.PROMO_PERIOD -> {
                when (size) {
                    StickerSizeType.TINY -> actualResourceProvider.availabilityTinyResources
                    else -> actualResourceProvider.availabilitySmallResources
                }
            }
            PriceBadge.GIFT -> {
                when (size) {
                    StickerSizeType.TINY -> actualResourceProvider.giftTinyResources
                    StickerSizeType.BIG -> actualResourceProvider.giftBigResources
                    else -> actualResourceProvider.giftSmallResources
                }
            }
            PriceBadge.PURCHASE_DISCOUNT -> {
                when (size) {
                    StickerSizeType.TINY -> actualResourceProvider.whiteTinyResources
                    StickerSizeType.BIG -> actualResourceProvider.whiteBigResources
                    else -> actualResourceProvider.whiteSmallResources
                }
            }
            PriceBadge.SUBSCRIPTION -> {
                // Here the alternative style wins over size. With altStyle set, a TINY size gives
                // the compact tiny set, and both SMALL and BIG give the compact small set, so
                // subscriptionBigResources is reached only without altStyle.
                when {
                    size == StickerSizeType.TINY && altStyle -> actualResourceProvider.compactSubscriptionTinyResources
                    altStyle -> actualResourceProvider.compactSubscriptionSmallResources
                    size == StickerSizeType.BIG -> actualResourceProvider.subscriptionBigResources
                    size == StickerSizeType.TINY -> actualResourceProvider.subscriptionTinyResources
                    else -> actualResourceProvider.subscriptionSmallResources
                }
            }
            PriceBadge.MY_SUBSCRIPTION -> {
                when (size) {
                    StickerSizeType.TINY -> actualResourceProvider.greySidebarTinyResources
                    StickerSizeType.BIG -> actualResourceProvider.greySidebarBigResources
                    else -> actualResourceProvider.greySidebarSmallResources
                }
            }
            else -> null
        }

        if (resources != null) {
            this.background = resources.background
            this.backgroundTintList = resources.backgroundTint
            // Only start and end padding come from the resource set; top and bottom keep whatever
            // the view already has, for example from its style.
            this.setPaddingRelative(
                    resources.paddingStart,
                    this.paddingTop,
                    resources.paddingEnd,
                    this.paddingBottom
            )
            this.compoundDrawablePadding = resources.drawablePadding
            // Only the start slot is filled, at the drawable's intrinsic size, and the top, end
            // and bottom drawables are cleared.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    resources.compoundStartDrawable,
                    null,
                    null,
                    null
            )
            TextViewCompat.setCompoundDrawableTintList(this, resources.compoundStartDrawableTint)
            this.setTextColor(resources.textColor)
        }

        // When no resource set applies, the previous background, drawable and text color stay in
        // place but the view is hidden.
        this.visibility = if (resources != null) View.VISIBLE else View.INVISIBLE
    }
}
