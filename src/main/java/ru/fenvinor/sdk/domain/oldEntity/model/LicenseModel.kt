/*
 * Serializable license record built from a LicenseResponse through the companion factory, with
 * nullable response fields turned into non-null values.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseResponse

@Serializable
data class LicenseModel(
    val id: String,
    val productType: String,
    val subscriptionId: String,
    val licenseServerUrls: Map<String, String>,
) {

    companion object {
        /**
         * productType stores the consumption mode's name; a null mode, id or subscriptionId
         * becomes an empty string, and missing URLs become an empty map.
         */
        fun from(item: LicenseResponse): LicenseModel = LicenseModel(
            id = item.id ?: "",
            productType = item.consumptionMode?.name ?: "",
            subscriptionId = item.subscriptionId ?: "",
            licenseServerUrls = item.licenseServerUrls ?: emptyMap()
        )
    }
}
