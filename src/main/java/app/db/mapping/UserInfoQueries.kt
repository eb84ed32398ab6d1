package app.db.mapping

import app.db.UserInfoQueriesContract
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
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), UserInfoQueriesContract {

    val listeners = CopyOnWriteArrayList<Query<*>>()

    override fun deleteAll() {
        driver.execute(1871977108, "DELETE FROM UserInfo", 0)
        notifyQueries(1871977108) { database.userInfoQueries.listeners }
    }

    /**
     * Columns are read by position, so the mapper's parameter order must match the column order of
     * UserInfo under SELECT *.
     */
    override fun <T : Any> selectAll(
        mapper: (
            id: String,
            userPreferencesResponse: UserPreferencesResponse?,
            billingAccountListResponse: BillingAccountListResponse?,
            paymentMethodListResponse: PaymentMethodListResponse?,
            elementRelationListResponse: ElementRelationListResponse?,
            deviceItemListResponse: DeviceItemsResponse?,
            authenticated: Boolean,
            passwordMode: Boolean,
            purchasePinHash: String?,
            pinCodeSet: Boolean,
            appLevelProfileFilters: String?,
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
                database.UserInfoAdapter.userPreferencesAdapter.decode(it)
            },
            cursor.getString(2)?.let {
                database.UserInfoAdapter.billingAccountListAdapter.decode(it)
            },
            cursor.getString(3)?.let {
                database.UserInfoAdapter.paymentMethodListAdapter.decode(it)
            },
            cursor.getString(4)?.let {
                database.UserInfoAdapter.elementRelationListAdapter.decode(it)
            },
            cursor.getString(5)?.let {
                database.UserInfoAdapter.deviceItemsAdapter.decode(it)
            },
            cursor.getLong(6)!! == 1L,
            cursor.getLong(7)!! == 1L,
            cursor.getString(8),
            cursor.getLong(9)!! == 1L,
            cursor.getString(10),
        )
    }
}
