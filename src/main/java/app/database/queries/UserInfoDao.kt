/*
 * Reads, writes and observes the stored user through the generated user-table queries. Rows are
 * mapped back into UserInfoResponse objects, whose JSON-backed fields are decoded by the column
 * adapters. Saving checks the stored id before it inserts, so the table ends up holding the
 * current user. Observing re-runs the query on each table change.
 */
package app.database.queries

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import app.ui.contracts.UserInfoQueriesContract
import app.serialization.codec.ContentReference
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse

internal class UserInfoDao(
    private val userTableQueries: UserInfoQueriesContract
) : ContentReference {

    /**
     * Values are passed positionally, so this order must match both the selectAll column order and
     * the UserInfoResponse constructor.
     */
    private fun userInfoMapper(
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
    ) =
        UserInfoResponse(
            id,
            preferences,
            billingAccounts,
            paymentMethods,
            multiSubscriptions,
            devices,
            logoutAvailable,
            sportEplActivated,
            phone,
            phoneConfirmed,
            email,
        )

    /**
     * Null while no user is stored.
     */
    override fun getUserInfo() =
        userTableQueries.selectAll(
            mapper = ::userInfoMapper,
        )
            .executeAsOneOrNull()

    /**
     * A null user is ignored and leaves the table as it was. The read and the insert are separate
     * statements, not one transaction.
     */
    override fun saveUserInfo(user: UserInfoResponse?) {
        if (user == null) {
            return
        }

        // A different (or no) stored user means the old data is dropped first
        if (getUserInfo()?.id != user.id) {
            // Example: with user "a" stored and user "b" saved, "a" is deleted before "b" goes in.
            // If the id is "a" again, nothing is deleted, and the insert statement alone decides
            // how the existing row is handled.
            userTableQueries.deleteAll()
        }

        insertUserInfo(user = user)
    }

    /**
     * This is public and does no id check, so calling it directly skips the deletion of another
     * user's row. The three flags are stored as false when they are null.
     */
    fun insertUserInfo(user: UserInfoResponse) {
        userTableQueries.insertItem(
            id = user.id,
            preferences = user.preferences,
            billingAccounts = user.billingAccounts,
            paymentMethods = user.paymentMethods,
            multiSubscriptions = user.multiSubscriptions,
            devices = user.devices,
            logoutAvailable = user.logoutAvailable ?: false,
            sportEplActivated = user.sportEplActivated ?: false,
            phone = user.phone,
            phoneConfirmed = user.phoneConfirmed ?: false,
            email = user.email,
        )
    }

    /**
     * Re-emits on every table change; no row (after the logout's deleteAll) is emitted as null.
     */
    override fun observeUserInfo() =
        userTableQueries.selectAll(
            mapper = ::userInfoMapper,
        )
            .asFlow()
            .mapToOneOrNull()

    /**
     * Only the payment-methods column changes. A null list is written through the adapter's null
     * handling for the column.
     */
    override fun updatePaymentMethods(paymentMethods: PaymentMethodListResponse?) =
        userTableQueries.updatePaymentMethods(
            paymentMethods = paymentMethods,
        )

    /**
     * Empties the table, so getUserInfo then returns null and observeUserInfo emits null.
     */
    override fun deleteAll() = userTableQueries.deleteAll()

}
