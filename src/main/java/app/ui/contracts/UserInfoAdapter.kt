/*
 * Bundles five SQLDelight column adapters. Each converts one response type (preferences, billing
 * accounts, payment methods, element relations, devices) to a String database value and back. The
 * class holds them and has no behaviour of its own.
 */
package app.ui.contracts

import com.squareup.sqldelight.ColumnAdapter
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse

class UserInfoAdapter(
    val preferencesAdapter: ColumnAdapter<UserPreferencesResponse, String>,
    val billingAccountsAdapter: ColumnAdapter<BillingAccountListResponse, String>,
    val paymentMethodsAdapter: ColumnAdapter<PaymentMethodListResponse, String>,
    val multiSubscriptionsAdapter: ColumnAdapter<ElementRelationListResponse, String>,
    val devicesAdapter: ColumnAdapter<DeviceItemsResponse, String>
)
