package app.db.mapping

import app.ui.contracts.ScreenApiElementQueriesContract
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class ScreenApiElementQueries(
    private val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), ScreenApiElementQueriesContract {

    val pageListeners = CopyOnWriteArrayList<Query<*>>()

    val elementResponseByIdListeners = CopyOnWriteArrayList<Query<*>>()

    val offerListeners = CopyOnWriteArrayList<Query<*>>()

    val apiListeners = CopyOnWriteArrayList<Query<*>>()

    val userListeners = CopyOnWriteArrayList<Query<*>>()

    val svodProductListListeners = CopyOnWriteArrayList<Query<*>>()

    val tvodProductListListeners = CopyOnWriteArrayList<Query<*>>()

    val queryListeners = CopyOnWriteArrayList<Query<*>>()

    /**
     * Empties the element table and re-runs every live element query.
     */
    fun deleteAll() {
        driver.execute(1113934416, "DELETE FROM ScreenApiElement", 0)
        notifyQueries(1113934416) {
            pageListeners + elementResponseByIdListeners + offerListeners + apiListeners + userListeners +
                svodProductListListeners + tvodProductListListeners + queryListeners
        }
    }

    /**
     * Registered on elementResponseByIdListeners, so this query re-runs only when that list is
     * notified.
     */
    inner class SelectElementResponseByIdQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(elementResponseByIdListeners, mapper) {

        override fun execute(): SqlCursor {
            return driver.executeQuery(
                -1088146264,
                "SELECT * FROM ScreenApiElement WHERE id= ?",
                1,
            ) {
                // Binding indexes start at 1, not 0.
                bindString(1, id)
            }
        }

        override fun toString(): String = "ScreenApiElement.sq:selectElementResponseById"
    }

    /**
     * Returns only the svodProducts column for the given id, so the mapper must read column 0. An
     * unknown id yields an empty result.
     */
    inner class SelectSvodProductListQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(svodProductListListeners, mapper) {

        override fun execute(): SqlCursor {
            return driver.executeQuery(
                -858197010,
                """
                SELECT ScreenApiElement.svodProducts FROM ScreenApiElement
                WHERE ScreenApiElement.id = ?
                """.trimIndent(),
                1,
            ) {
                bindString(1, id)
            }
        }

        override fun toString(): String = "ScreenApiElement.sq:selectSvodProductList"
    }

    /**
     * Same shape as the svod query but on tvodProducts, with its own listener list.
     */
    inner class SelectTvodProductListQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(tvodProductListListeners, mapper) {

        override fun execute(): SqlCursor {
            return driver.executeQuery(
                649354799,
                """
                SELECT ScreenApiElement.tvodProducts FROM ScreenApiElement
                WHERE ScreenApiElement.id = ?
                """.trimIndent(),
                1,
            ) {
                bindString(1, id)
            }
        }

        override fun toString(): String = "ScreenApiElement.sq:selectTvodProductList"
    }

}
