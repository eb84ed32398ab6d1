/*
 * Stores offers whose three response fields are kept as adapter-encoded text. insertOffer encodes
 * non-null fields with the ScreenApiOfferAdapter, and selectAll decodes them back. Queries from
 * selectAll join this instance's listeners, while deleteAll and insertOffer notify the list of the
 * instance that AppDatabase holds.
 */
package app.db.mapping

import app.ui.contracts.ScreenApiOfferQueriesContract
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse

internal class ScreenApiOfferQueries(
    private val database: AppDatabase,
    @JvmField val driver: SqlDriver,
) : TransacterImpl(driver), ScreenApiOfferQueriesContract {

    val listeners = CopyOnWriteArrayList<Query<*>>()

    override fun deleteAll() {
        driver.execute(1944401099, "DELETE FROM ScreenApiOffer", 0)
        // Listeners are told even when the table was already empty.
        notifyQueries(1944401099) { database.offerQueries.listeners }
    }

    /**
     * Columns are read by position: id, name, then the three encoded responses, decoded by the
     * adapters that encoded them.
     */
    override fun <T : Any> selectAll(
        mapper: (
            id: String,
            name: String?,
            subscriptions: ElementRelationListResponse?,
            landingAction: FteActionResponse?,
            tvLandingAction: FteActionResponse?,
        ) -> T,
    ): Query<T> = Query(
        -1271397455,
        listeners,
        driver,
        "ScreenApiOffer.sq",
        "selectAll",
        "SELECT * FROM ScreenApiOffer",
    ) { cursor: SqlCursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2)?.let { database.ScreenApiOfferAdapter.subscriptionsAdapter.decode(it) },
            cursor.getString(3)?.let { database.ScreenApiOfferAdapter.landingActionAdapter.decode(it) },
            cursor.getString(4)?.let { database.ScreenApiOfferAdapter.tvLandingActionAdapter.decode(it) },
        )
    }

    override fun insertOffer(
        id: String,
        name: String?,
        subscriptions: ElementRelationListResponse?,
        landingAction: FteActionResponse?,
        tvLandingAction: FteActionResponse?,
    ) {
        // This is a plain INSERT, so an id that is already stored breaks the primary key and
        // SQLite rejects the statement; nothing is overwritten.
        driver.execute(-2131632636, """
            |INSERT INTO ScreenApiOffer(
            |  id, name, subscriptions, landingAction, tvLandingAction
            |)
            |VALUES (?,?,?,?,?)
            """.trimMargin(), 5) {
            bindString(1, id)
            bindString(2, name)
            // A null response stays NULL and is not encoded, and selectAll maps NULL back to null
            // without calling decode.
            bindString(3, subscriptions?.let { database.ScreenApiOfferAdapter.subscriptionsAdapter.encode(it) })
            bindString(4, landingAction?.let { database.ScreenApiOfferAdapter.landingActionAdapter.encode(it) })
            bindString(5, tvLandingAction?.let { database.ScreenApiOfferAdapter.tvLandingActionAdapter.encode(it) })
        }
        // This runs only after the insert succeeds; a failed insert throws before any listener is
        // told.
        notifyQueries(-2131632636) { database.offerQueries.listeners }
    }
}
