package app.ui.contracts

import app.core.codec.Codec
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse

/**
 * Groups one String codec per user-data response type. multiSubscriptionsAdapter uses the same
 * ElementRelationListResponse type as the offer subscriptions.
 */
class UserInfoAdapter(
    val preferencesAdapter: Codec<UserPreferencesResponse, String>,
    val billingAccountsAdapter: Codec<BillingAccountListResponse, String>,
    val paymentMethodsAdapter: Codec<PaymentMethodListResponse, String>,
    val multiSubscriptionsAdapter: Codec<ElementRelationListResponse, String>,
    val devicesAdapter: Codec<DeviceItemsResponse, String>
)
