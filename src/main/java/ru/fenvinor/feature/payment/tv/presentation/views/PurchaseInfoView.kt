/*
 * Shows a purchase summary panel on a TV payment screen: a title, a cover image, a discount block,
 * labeled name, duration and price rows, and a back button. Callers push data in through the
 * property setters and the set... methods, and each one writes straight into child views inflated
 * from the purchase info layout in init. The state setter swaps the background drawable,
 * elementType hides the title and the name separator for subscriptions, and setProductInfo decides
 * which rows show for the given purchase kind. The cover size and corner radius are read from
 * resources lazily, on the first setElementInfo call.
 */
package ru.fenvinor.feature.payment.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.sport.product.Purchase
import app.sport.product.Purchase.SubscriptionPurchase.LongSubscription
import app.sport.product.Purchase.SubscriptionPurchase.ShortSubscription
import app.sport.product.Purchase.Tvod
import app.image.loader.loadImageWithCorner
import app.mapper.makeImageUrl
import app.domain.payment.DiscountInfo
import app.domain.payment.PurchasedElement
import app.domain.payment.ResultStatus
import app.billing.product.Product
import app.preset.ImageParams
import kotlinx.android.synthetic.main.view_purchase_info.view.*
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.R

/**
 * Вью, содержащей информацию об покупаемой покупки или элементе
 */
class PurchaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Обработчик нажатия на кнопку "Назад"
     */
    var onBackPressed: (() -> Boolean)? = null

    /**
     * Заголовок
     */
    var title: String? = null
        set(value) {
            field = value
            // The safe call leaves the text untouched if the title view is not yet bound, but the
            // field still keeps the value.
            purchaseInfoTitle?.text = value
        }

    /**
     * Тип элементов в покупке: Подписка, Фильм и т.п.
     */
    var elementType: ElementType = ElementType.UNKNOWN
        set(value) {
            field = value
            // For a subscription, both the title and the separator of the name row are hidden; any
            // other type, UNKNOWN included, shows them.
            purchaseInfoTitle.isVisible = value != ElementType.SUBSCRIPTION
            purchaseInfoProductName.separatorIsVisible = value != ElementType.SUBSCRIPTION
        }

    /**
     * Состояние экрана, в зависимости от результата покупки меняет фон
     */
    var state: ResultStatus = ResultStatus.NORMAL
        set(value) {
            field = value
            // A when used as an expression must cover every enum value, so adding a ResultStatus
            // requires a new drawable branch here.
            val backgroundResId = when (value) {
                ResultStatus.NORMAL -> R.drawable.background_purchase_info_normal
                ResultStatus.ERROR -> R.drawable.background_purchase_info_error
            }
            background = ContextCompat.getDrawable(context, backgroundResId)
        }

    init {
        // Runs the state setter once so the normal background is applied; that setter touches only
        // the background, so it works before the layout is inflated.
        state = ResultStatus.NORMAL
        elevation = resources.getDimension(R.dimen.dp6)
        // Inflates the layout into this view itself; the synthetic child properties used below
        // resolve only after this call.
        inflate(context, R.layout.view_purchase_info, this)
        // The Boolean result of the handler is discarded here, and a null handler makes the click
        // do nothing.
        purchaseInfoBackButton.setOnClickListener { onBackPressed?.invoke() }
    }

    /**
     * Отображение или спрятывание кнопки возврата к предыдущему экрану
     */
    fun setBackButtonVisible(visible: Boolean) {
        purchaseInfoBackButton
            .isVisible = visible
    }

    /**
     * Сообщение об текущей скидке
     *
     * При передаче null скидка скрывается.
     */
    fun setDiscountInfo(discountInfo: DiscountInfo?) {
        // Null hides the discount block with GONE, so it takes no space in the layout.
        if (discountInfo == null) {
            purchaseInfoDiscount.isGone = true
            return
        }
        // The subscription flag is applied before the block becomes visible, and the text fields
        // after it.
        purchaseInfoDiscount.subscription = discountInfo.isSubscription
        purchaseInfoDiscount.isVisible = true
        purchaseInfoDiscount.title = discountInfo.title
        purchaseInfoDiscount.description = discountInfo.description
        purchaseInfoDiscount.endDate = discountInfo.endDate
    }

    /**
     * Информация об Элементе (фильм, серия и т.п.)
     */
    fun setElementInfo(element: PurchasedElement) {
        // Goes through the title setter, so the title view also shows the element name.
        title = element.name

        // Requests the cover URL at the view's own width and height, with a center crop of the
        // same size, so the image arrives at display size; the placeholder shows until it loads,
        // and both use the dimension-based corner radius.
        purchaseInfoItemCover.loadImageWithCorner(
            url = makeImageUrl(
                ImageParams(
                    width = coverWidth,
                    height = coverHeight,
                    crop = ImageParams.CropRect(
                        "center",
                        width = coverWidth,
                        height = coverHeight
                    )
                ),
                element.cover
            ),
            placeholder = R.drawable.placeholder_rect_rounded_6,
            radius = coverCornerRadius
        )
    }

    override fun setFocusable(focusable: Boolean) {
        // Keeps the back button's focusability in step with the panel, so an unfocusable panel
        // also takes the back button out of D-pad navigation.
        super.setFocusable(focusable)
        purchaseInfoBackButton.isFocusable = focusable
    }

    /**
     * Информация про покупку
     */
    fun setProductInfo(product: Purchase?) {
        // Every call starts with the discount block hidden, so a caller that wants it shown must
        // call setDiscountInfo after this.
        purchaseInfoDiscount.isGone = true

        // With no purchase, only the title and cover stay visible, and all product rows are
        // hidden.
        if(product == null){
            purchaseInfoTitle.isVisible = true
            purchaseInfoItemCover.isVisible = true
            purchaseInfoProductName.isGone = true
            purchaseInfoProductDuration.isGone = true
            purchaseInfoProductPrice.isGone = true
            purchaseInfoProductOriginPrice.isGone = true
            purchaseInfoProductDiscountPrice.isGone = true

            return
        }

        // This one flag drives the auto-renew and duration rows, which show for a subscription
        // product, and the cover, which shows for anything else.
        val isSubscriptionProduct = product is Product.SubscriptionProduct

        purchaseInfoProductName.isVisible = true
        purchaseInfoProductPrice.isVisible = true
        purchaseInfoAutoRenew.isVisible = isSubscriptionProduct
        purchaseInfoProductDuration.isVisible = isSubscriptionProduct

        purchaseInfoItemCover.isVisible = !isSubscriptionProduct

        // Each branch fills the labels for its purchase kind; a Purchase that matches none of them
        // keeps the labels from the previous call.
        when (product) {
            is ShortSubscription -> {
                purchaseInfoProductName.labelName = resources.getString(R.string.payment_products_subscription_label)
                purchaseInfoProductName.labelValue = product.subscriptionName
                // The duration reads as the count, a space and the unit, so a count of 3 gives "3
                // " followed by the unit text.
                purchaseInfoProductDuration.labelValue = "${product.period.count} ${product.period.unit}"
                purchaseInfoProductPrice.labelValue = product.priceDescription
            }

            is LongSubscription -> {
                purchaseInfoProductName.labelName = resources.getString(R.string.payment_products_subscription_label)
                purchaseInfoProductName.labelValue = product.subscriptionName
                purchaseInfoProductDuration.labelValue = "${product.period.count} ${product.period.unit}"
                purchaseInfoProductPrice.labelValue = product.priceDescription
            }

            is Tvod -> {
                // The name label reads as rent or purchase, chosen by isRent.
                purchaseInfoProductName.labelName = resources.getString(
                    when (product.isRent) {
                        true -> R.string.global_rent
                        false -> R.string.global_purchase
                    }
                )
                purchaseInfoProductName.labelValue = product.title

                // With a discount, both the original and discounted price views show and the plain
                // price value is set to null; without one, only the plain price shows. For
                // example, hasDiscount true puts originalPriceWithCurrency and priceWithCurrency
                // in the two price views and leaves the price row value empty.
                purchaseInfoProductOriginPrice.isVisible = product.hasDiscount
                purchaseInfoProductOriginPrice.text = product.originalPriceWithCurrency

                purchaseInfoProductDiscountPrice.isGone = !product.hasDiscount
                purchaseInfoProductDiscountPrice.text = product.priceWithCurrency

                purchaseInfoProductPrice.labelValue = when (product.hasDiscount) {
                    true -> null
                    false -> product.priceWithCurrency
                }
            }
        }
    }

    /**
     * Read once on first access and cached for the life of the view; it is used only for the cover
     * corners.
     */
    private val coverCornerRadius: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.payment_tv_product_cover_corner_radius
        )
    }

    private val coverHeight: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.payment_tv_product_cover_height
        )
    }

    private val coverWidth: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.payment_tv_product_cover_width
        )
    }
}
