/*
 * Reads and writes the cached element rows. Read queries are inner classes that bind an id and
 * join one of the listener lists below. Writes go through notifyChanged, which re-runs the queries
 * in all eight lists plus the relation queries of database.screenApiPageQueries. insertOrReplace
 * expects a full row in ElementRowCodec.COLUMNS order, while updateColumns writes a chosen subset
 * by column name.
 */
package app.db.mapping

import app.ui.contracts.ScreenApiElementQueriesContract
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import app.database.ElementRowCodec
import java.util.concurrent.CopyOnWriteArrayList

internal class ScreenApiElementQueries(
    @JvmField val database: AppDatabase,
    private val driver: SqlDriver,
) : TransacterImpl(driver), ScreenApiElementQueriesContract {

    /**
     * CopyOnWriteArrayList lets a query join or leave a list while another thread iterates over
     * it.
     */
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
        notifyChanged(1113934416)
    }

    /**
     * Selects every column of one row by primary key, so the cursor holds one row or none and the
     * mapper reads the columns by position.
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
                bindString(1, id)
            }
        }

        override fun toString(): String = "ScreenApiElement.sq:selectElementResponseById"
    }

    inner class SelectSvodProductListQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(svodProductListListeners, mapper) {

        /**
         * Reads only svodProducts, so the cursor has a single column at index 0; an unknown id
         * yields no rows.
         */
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

    /** Every live element query. */
    internal fun liveQueries(): List<Query<*>> =
        pageListeners + elementResponseByIdListeners + offerListeners + apiListeners + userListeners +
            svodProductListListeners + tvodProductListListeners + queryListeners

    /** Re-runs the live queries of both tables: the relation joins read element rows too. */
    private fun notifyChanged(identifier: Int) {
        // Each write passes its own identifier, and the combined list is built only when
        // notifyQueries invokes the lambda.
        notifyQueries(identifier) { liveQueries() + database.screenApiPageQueries.liveQueries() }
    }

    /** Stores a whole row, [values] in ElementRowCodec.COLUMNS order, replacing the row of that id. */
    internal fun insertOrReplace(values: List<Any?>) {
        // The same column list names the insert columns and fixes the order of values, so callers
        // must build values from ElementRowCodec.COLUMNS too.
        val columns = ElementRowCodec.COLUMNS
        // A list that is too short or too long fails here with IllegalArgumentException, before
        // any SQL runs.
        require(values.size == columns.size) { "ScreenApiElement takes ${columns.size} values" }
        // createArguments(n) yields a parenthesised list of n placeholders. The text never varies,
        // so the statement is cached under its identifier. INSERT OR REPLACE first deletes any row
        // with the same id.
        driver.execute(
            -1088146265,
            "INSERT OR REPLACE INTO ScreenApiElement(${columns.joinToString()}) VALUES ${createArguments(columns.size)}",
            columns.size,
        ) {
            // Binding is 1-based, so values[0] goes to placeholder 1.
            values.forEachIndexed { index, value -> bindValue(index + 1, value) }
        }
        notifyChanged(-1088146265)
    }

    /**
     * Writes only the given columns of the row [id]; names that are no column of the table are
     * skipped. The statement text depends on the names, so it is not cached.
     */
    internal fun updateColumns(id: String, values: Map<String, Any?>) {
        // Removing id keeps the key out of SET; for example, {watched=true, foo=1, id=x} keeps
        // only watched.
        val known = values.filterKeys { it != "id" && it in ElementRowCodec.COLUMNS }
        // When there is nothing to write, no statement runs and no listener is notified.
        if (known.isEmpty()) return
        // filterKeys keeps insertion order, so the keys here and the values below line up with the
        // placeholders; for watched alone this gives "watched = ?".
        val assignments = known.keys.joinToString { "$it = ?" }
        driver.execute(null, "UPDATE ScreenApiElement SET $assignments WHERE id = ?", known.size + 1) {
            known.values.forEachIndexed { index, value -> bindValue(index + 1, value) }
            // The id placeholder comes last, at known.size + 1, which is 2 when one column is
            // written. An id with no row updates nothing, yet listeners are still notified.
            bindString(known.size + 1, id)
        }
        notifyChanged(-1088146266)
    }

    /** The row of [id] only when it is stored with [type]. */
    inner class SelectElementByIdAndTypeQuery<out T : Any>(
        val id: String,
        val type: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(queryListeners, mapper) {

        override fun execute(): SqlCursor {
            return driver.executeQuery(
                -1088146267,
                "SELECT * FROM ScreenApiElement WHERE id = ? AND type = ?",
                2,
            ) {
                bindString(1, id)
                bindString(2, type)
            }
        }

        override fun toString(): String = "ScreenApiElement.sq:selectElementByIdAndType"
    }

    private fun SqlPreparedStatement.bindValue(index: Int, value: Any?) {
        // Float and Double are tested before Number; in the other order, 1.5 would reach toLong
        // and be stored as 1. A Boolean becomes 1 or 0, any other number a long, and any other
        // object its toString text.
        when (value) {
            // A null binds as SQL NULL whatever the column type.
            null -> bindString(index, null)
            is String -> bindString(index, value)
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Float, is Double -> bindDouble(index, (value as Number).toDouble())
            is Number -> bindLong(index, value.toLong())
            else -> bindString(index, value.toString())
        }
    }
}
