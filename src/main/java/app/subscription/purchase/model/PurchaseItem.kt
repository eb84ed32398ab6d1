/*
 * Models what a payment action becomes. ElementPurchaseItem variants name the bought element by
 * id, type, origin and sport flag, and each carries either a chosen SubscriptionProduct or a
 * TransactionInfo update, or is built from a consumption mode when no product is chosen.
 * EmptyPurchaseItem covers actions that lead to no purchase. PurchaseActionTransform builds all of
 * these.
 */
package app.subscription.purchase.model

import app.billing.product.Product.SubscriptionProduct
import app.domain.payment.ProductType
import app.domain.payment.TransactionInfo
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType

sealed class PurchaseItem {

    /**
     * Every element item exposes the same four identity fields, so consumers can read them without
     * knowing the concrete variant.
     */
    sealed class ElementPurchaseItem: PurchaseItem() {
        abstract val id: String
        abstract val elementType: ElementType
        abstract val from: ProductType?
        abstract val isSport: Boolean

        /**
         * Built for a new-card payment. The product is required here, and isSport and from default
         * to false and null when they are omitted.
         */
        class ProductElementPurchaseItem(
            elementId: String,
            elementType: ElementType,
            val elementAlias: String,
            isSport: Boolean = false,
            from: ProductType? = null,
            val product: SubscriptionProduct,
        ) : ElementPurchaseItem() {

            /**
             * The constructor takes plain parameters, so each override copies its value into the
             * abstract property.
             */
            override val id: String = elementId
            override val elementType: ElementType = elementType
            override val from: ProductType? = from
            override val isSport: Boolean = isSport
        }

        /**
         * Groups the two results of selecting a payment method: one with a known product and one
         * without.
         */
        sealed class ConsumableElementPurchaseItem: ElementPurchaseItem() {
            class ConsumableProductPurchaseItem(
                elementId: String,
                elementType: ElementType,
                elementAlias: String,
                override val isSport: Boolean = false,
                from: ProductType? = null,
                val product: SubscriptionProduct,
            ) : ConsumableElementPurchaseItem() {
                override val id: String = elementId
                override val elementType: ElementType = elementType
                override val from: ProductType? = from
            }

            /**
             * Used when the selected method came with no product. PurchaseActionTransform then
             * fills it with the subscription id and the SUBSCRIPTION type and mode.
             */
            class ConsumableModePurchaseItem(
                elementId: String,
                elementType: ElementType,
                elementAlias: String,
                override val isSport: Boolean = false,
                from: ProductType? = null,
                consumptionMode: ConsumptionMode,
            ) : ConsumableElementPurchaseItem() {
                override val id: String = elementId
                override val elementType: ElementType = elementType
                override val from: ProductType? = from
            }
        }

        /**
         * Emitted once per TransactionInfo from a quiet purchase. Only product and transactionInfo
         * vary between instances, and the four identity overrides below are fixed values.
         */
        class TransactionElementPurchaseItem(
            elementId: String = "",
            elementType: ElementType = ElementType.SUBSCRIPTION,
            elementAlias: String = "",
            isSport: Boolean = false,
            from: ProductType? = null,
            val product: SubscriptionProduct,
            val transactionInfo: TransactionInfo,
        ): ElementPurchaseItem(){
            override val id: String = ""
            override val elementType: ElementType = ElementType.SUBSCRIPTION
            override val from: ProductType? = null
            override val isSport: Boolean = false
        }
    }

    /**
     * Result for any action that is neither a method selection nor a new-card payment.
     */
    class EmptyPurchaseItem : PurchaseItem()

}
