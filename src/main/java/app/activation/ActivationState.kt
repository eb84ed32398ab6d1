/*
 * Models which activation flow is under way (phone, promocode or sport content) as a serializable
 * sealed hierarchy. Every variant carries an optional phone and exposes its own repeat-send flag
 * through the shared isNeedRepeatSendCode property.
 */
package app.activation

import app.billing.product.Product
import app.domain.download.PromocodeInfo
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType

sealed class ActivationState: Serializable {
    abstract val phone: String?
    abstract val isNeedRepeatSendCode: Boolean

    /**
     * A plain class, not a data class, so two ActivatePhone values compare by identity, unlike the
     * other two variants.
     */
    class ActivatePhone(
            override val phone: String? = null,
            val needRepeatSendCode: Boolean = false
    ) : ActivationState() {
        override val isNeedRepeatSendCode: Boolean
            get() = needRepeatSendCode
    }

    data class ActivatePromocode(
            val promocodeInfo: PromocodeInfo,
            override val phone: String? = null,
            val needRepeatSendCode: Boolean = false
    ) : ActivationState() {
        override val isNeedRepeatSendCode: Boolean
            get() = needRepeatSendCode
    }

    /**
     * With its defaults, a new sport state has no subscription product and no phone, and phone
     * activation is not yet passed.
     */
    data class ActivateSport(
            val elementId: String,
            val elementType: ElementType,
            val productSvod: Product.SubscriptionProduct? = null,
            override val phone: String? = null,
            val needRepeatSendCode: Boolean = false,
            val phoneActivationPassed: Boolean = false
    ) : ActivationState() {
        override val isNeedRepeatSendCode: Boolean
            get() = needRepeatSendCode
    }
}
