package app.db.mapping

import app.ui.contracts.ScreenApiOfferQueriesContract
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class ScreenApiOfferQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), ScreenApiOfferQueriesContract {

    val listeners = CopyOnWriteArrayList<Query<*>>()

    override fun deleteAll() {
        driver.execute(1944401099, "DELETE FROM ScreenApiOffer", 0)
        // This notifies the listeners on offerQueries, the same instance as this class inside
        // AppDatabase, so offer queries re-run after the delete.
        notifyQueries(1944401099) { database.offerQueries.listeners }
    }
}
