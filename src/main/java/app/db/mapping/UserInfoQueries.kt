/*
 * Keeps user rows whose nested responses are stored as text through the UserInfoAdapter and whose
 * flags are stored as 0 or 1 integers. insertItem encodes a whole row and replaces any row with
 * the same id, updatePaymentMethods rewrites one column, and selectAll decodes rows back into the
 * mapper's arguments. Every write notifies database.userInfoQueries.listeners, which is the list
 * that selectAll's queries join when this is the instance AppDatabase holds.
 */
package app.db.mapping

import app.ui.contracts.UserInfoQueriesContract
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse
import java.util.concurrent.CopyOnWriteArrayList

internal class UserInfoQueries(
    @JvmField val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), UserInfoQueriesContract {

    @JvmField val listeners = CopyOnWriteArrayList<Query<*>>()

    override fun deleteAll() {
        driver.execute(1871977108, "DELETE FROM UserInfo", 0)
        // Listeners are notified even if no row existed.
        notifyQueries(1871977108) { database.userInfoQueries.listeners }
    }

    /**
     * Column positions 0 to 10 follow the CREATE TABLE order in AppDatabase.Schema, not the names.
     * The three flags are read with !!, which holds because those columns are NOT NULL DEFAULT 0,
     * and only exactly 1 reads as true, so a stored 2 gives false.
     */
    override fun <T : Any> selectAll(
        mapper: (
            id: String,
            userPreferencesResponse: UserPreferencesResponse?,
            billingAccountListResponse: BillingAccountListResponse?,
            paymentMethodListResponse: PaymentMethodListResponse?,
            elementRelationListResponse: ElementRelationListResponse?,
            deviceItemListResponse: DeviceItemsResponse?,
            logoutAvailable: Boolean,
            sportEplActivated: Boolean,
            phone: String?,
            phoneConfirmed: Boolean,
            email: String?,
        ) -> T,
    ): Query<T> = Query(
        514710947,
        listeners,
        driver,
        "UserTable.sq",
        "selectAll",
        """
        SELECT *
        FROM UserInfo
        """.trimIndent(),
    ) { cursor: SqlCursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)?.let {
                // Each text column is decoded by the same adapter that encoded it in insertItem;
                // NULL skips decode and yields null.
                database.UserInfoAdapter.preferencesAdapter.decode(it)
            },
            cursor.getString(2)?.let {
                database.UserInfoAdapter.billingAccountsAdapter.decode(it)
            },
            cursor.getString(3)?.let {
                database.UserInfoAdapter.paymentMethodsAdapter.decode(it)
            },
            cursor.getString(4)?.let {
                database.UserInfoAdapter.multiSubscriptionsAdapter.decode(it)
            },
            cursor.getString(5)?.let {
                database.UserInfoAdapter.devicesAdapter.decode(it)
            },
            cursor.getLong(6)!! == 1L,
            cursor.getLong(7)!! == 1L,
            cursor.getString(8),
            cursor.getLong(9)!! == 1L,
            cursor.getString(10),
        )
    }

    /**
     * Writes the whole row; a row with the same id is replaced, so saving the same user twice
     * keeps one row.
     */
    override fun insertItem(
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
    ) {
        // REPLACE removes the old row with the same id before inserting, so every column takes the
        // new value, including columns passed as null.
        driver.execute(
            -1206340165,
            """
            INSERT OR REPLACE INTO UserInfo(
              id, preferences, billingAccounts, paymentMethods, multiSubscriptions, devices,
              logoutAvailable, sportEplActivated, phone, phoneConfirmed, email
            )
            VALUES (?,?,?,?,?,?,?,?,?,?,?)
            """.trimIndent(),
            11,
        ) {
            // The positions match the column list: 1 is id, 2 to 6 are encoded responses, 7, 8 and
            // 10 are flags, 9 is phone and 11 is email.
            bindString(1, id)
            bindString(2, preferences?.let { database.UserInfoAdapter.preferencesAdapter.encode(it) })
            bindString(3, billingAccounts?.let { database.UserInfoAdapter.billingAccountsAdapter.encode(it) })
            bindString(4, paymentMethods?.let { database.UserInfoAdapter.paymentMethodsAdapter.encode(it) })
            bindString(5, multiSubscriptions?.let { database.UserInfoAdapter.multiSubscriptionsAdapter.encode(it) })
            bindString(6, devices?.let { database.UserInfoAdapter.devicesAdapter.encode(it) })
            // Booleans are stored as 1 or 0, the values that selectAll compares against 1.
            bindLong(7, if (logoutAvailable) 1L else 0L)
            bindLong(8, if (sportEplActivated) 1L else 0L)
            bindString(9, phone)
            bindLong(10, if (phoneConfirmed) 1L else 0L)
            bindString(11, email)
        }
        notifyQueries(-1206340165) { database.userInfoQueries.listeners }
    }

    /**
     * Changes only the payment methods of the stored user; a null list clears the column.
     */
    override fun updatePaymentMethods(paymentMethods: PaymentMethodListResponse?) {
        // There is no WHERE clause, so every row of UserInfo gets the value; an empty table
        // changes nothing, but listeners are still notified.
        driver.execute(
            1529405862,
            "UPDATE UserInfo SET paymentMethods = ?",
            1,
        ) {
            // A null binds SQL NULL; otherwise the list is encoded with the same adapter that
            // selectAll uses to decode it.
            bindString(1, paymentMethods?.let { database.UserInfoAdapter.paymentMethodsAdapter.encode(it) })
        }
        notifyQueries(1529405862) { database.userInfoQueries.listeners }
    }
}
