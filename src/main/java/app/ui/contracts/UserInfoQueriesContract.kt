/*
 * Declares reads and writes of the stored user row, which can be grouped through Transacter.
 */
package app.ui.contracts

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse

/**
 * The queries of the UserInfo table (UserTable.sq): one row for the signed-in user.
 */
interface UserInfoQueriesContract : Transacter {
    /**
     * The mapper takes the columns in the same order and nullability as insertItem's parameters,
     * so a row read back lines up with what was written.
     */
    fun <T : Any> selectAll(
        mapper: (
            id: String,
            preferences: UserPreferencesResponse?,
            billingAccounts: BillingAccountListResponse?,
            paymentMethods: PaymentMethodListResponse?,
            multiSubscriptions: ElementRelationListResponse?,
            devices: DeviceItemsResponse?,
            logoutAvailable: Boolean,
            sportEplActivated: Boolean,
            phone: String?,
            phoneConfirmed: Boolean,
            email: String?,
        ) -> T,
    ): Query<T>

    fun insertItem(
        id: String,
        preferences: UserPreferencesResponse?,
        billingAccounts: BillingAccountListResponse?,
        paymentMethods: PaymentMethodListResponse?,
        multiSubscriptions: ElementRelationListResponse?,
        devices: DeviceItemsResponse?,
        logoutAvailable: Boolean,
        sportEplActivated: Boolean,
        phone: String?,
        phoneConfirmed: Boolean,
        email: String?,
    )

    /**
     * Takes no id, so it changes the payment methods of whatever rows the query matches and leaves
     * every other column as it is.
     */
    fun updatePaymentMethods(paymentMethods: PaymentMethodListResponse?)

    /**
     * Takes no key, so it is not limited to one user's row.
     */
    fun deleteAll()
}
