/*
 * Purchase options in which Tvod and Svod each carry an action plus a fixed consumption mode.
 */
package app.domain.entry

import ru.fenvinor.sdk.domain.entity.ConsumptionMode

sealed class PurchaseOption : BaseState() {
    data class Tvod(
        val tvodAction: TvodAction
    ) : PurchaseOption() {
        /**
         * As a body property it is left out of equals, hashCode and copy.
         */
        val consumptionMode: ConsumptionMode = ConsumptionMode.DTO
    }

    data class Svod(
        val svodAction: SvodAction
    ) : PurchaseOption() {
        val consumptionMode: ConsumptionMode = ConsumptionMode.SUBSCRIPTION
    }

    object Inactive : PurchaseOption()
    object Pending : PurchaseOption()
}
