package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * The signed-in user as the server describes it.
 */
@Serializable
data class UserInfoResponse(
    val id: String,
    val preferences: UserPreferencesResponse? = null,
    val billingAccounts: BillingAccountListResponse? = null,
    val paymentMethods: PaymentMethodListResponse? = null,
    val multiSubscriptions: ElementRelationListResponse? = null,
    val devices: DeviceItemsResponse? = null,
    val logoutAvailable: Boolean? = null,
    val sportEplActivated: Boolean? = null,
    val phone: String? = null,
    val phoneConfirmed: Boolean? = null,
    val email: String? = null,
)
