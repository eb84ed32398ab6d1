package app.analytics

import app.analytics.interaction.InteractionType
import app.analytics.interaction.PurchaseButton
import app.analytics.list.ContainerType
import app.analytics.list.ListAction
import app.analytics.payment.LinkTarget
import app.analytics.payment.PaymentAction
import app.analytics.product.ProductAction
import app.eldaren.element.BaseElement
import app.eldaren.element.BonusElement
import app.eldaren.element.GameElement
import app.eldaren.element.ProductOffer
import app.eldaren.element.RailElement
import app.navigation.actions.ContentAction
import app.table.SelectionMode

/**
 * The analytics events the app sends; AnalyticsTrackerImpl writes each of them to the Eldaren
 * logger. Declared in Kotlin so that callers may name the arguments.
 */
interface AnalyticsTracker {

    fun trackReferer(referer: String?)

    fun trackElementAction(
        action: ListAction,
        element: BaseElement,
        source: String?,
        pageType: ContainerType,
        pagePosition: Int?
    )

    fun trackRating(action: ProductAction, element: BaseElement, rating: Float?)

    fun trackError(throwable: Throwable, requestInfo: String?)

    fun trackPurchase(
        action: String,
        element: BaseElement?,
        product: ProductOffer?,
        paymentMethod: String?,
        exception: Throwable?,
        transactionId: String?,
        bonus: BonusElement?,
        availableProducts: List<ProductOffer>?,
        paymentMethods: List<String?>?
    )

    fun trackOfferClick(
        action: SelectionMode,
        source: String,
        element: RailElement?,
        elementTarget: RailElement?,
        offer: String?
    )

    fun trackInteraction(action: InteractionType, type: PurchaseButton, source: String, element: String)

    fun trackAttribute(action: PaymentAction, name: LinkTarget?, value: String?)

    fun trackBannerView(action: ContentAction, element: GameElement)

    fun trackRedirect(fromUrl: String, toUrl: String)

    /** A click on the main menu item with this id. */
    fun trackMenuClick(element: String)

    /** A measured duration in ms of the stage named by [type], such as "preparePlay". */
    fun trackTiming(type: String, duration: Long)
}
