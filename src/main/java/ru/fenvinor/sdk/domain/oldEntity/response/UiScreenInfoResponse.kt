/*
 * Carries an optional string-to-string attribute map decoded by kotlinx.serialization, and reads
 * the logging flag from it.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class UiScreenInfoResponse(
    val attributes: Map<String, String>? = null
) {

    fun isLoggerEnable(): Boolean {
        // A null map, an absent key or any value other than a case-insensitive "true" yields
        // false, so "TRUE" gives true and "yes" gives false.
        return attributes?.get(ATTRIBUTE_IS_LOGGER_ENABLE)?.toBoolean() ?: false
    }

    /**
     * Attribute keys; only the logging key is read in this class.
     */
    companion object {
        const val BENEFITS_DISCOUNT_PERCENT = "benefitsDiscountPercent"
        const val ATTRIBUTE_IS_LOGGER_ENABLE = "userLoggingEnabled"
        const val ATTRIBUTE_SMI_INFO = "mediaCertificateRegistration"
        const val ATTRIBUTE_BENEFITS_SPLIT = "benefitsSplit"
        const val TUNNEL_MODE_ENABLED = "tunnelModeEnabled"
        const val OVERRIDE_SECURITY_LEVEL = "overrideSecurityLevel"
    }
}
