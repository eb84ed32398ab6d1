/*
 * Stores and reads ordered links from a root element to target elements, joining a relation table
 * with the ScreenApiElement table through SQLDelight. Each read is an inner Query subclass that
 * registers itself in one of the listener lists below while it has listeners. Each write runs one
 * statement on the driver and then calls notifyQueries so that the registered queries re-run and
 * hand fresh rows to their mappers. The row-level writes also re-run the live queries of
 * database.elementQueries, while deleteAll re-runs only this holder's lists.
 */
package app.db.mapping

import app.ui.contracts.ElementRelationSource
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import kotlin.jvm.functions.FunctionN
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Transactions come from TransacterImpl over the same driver that runs every statement here, so
 * writes made inside a transaction notify only when it ends.
 */
internal class ElementRelationQueries(
  @JvmField val database: AppDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), ElementRelationSource {
  /**
   * Each list holds the live queries of one kind; CopyOnWriteArrayList lets queries register or
   * leave while a notification iterates the list.
   */
  @JvmField val byIdQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val relationQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val rootQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val oneOfTypeQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val rootRelationQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val orderQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val listQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val elementQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val relationOrderQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val typeQueries: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The mapper takes 110 columns, the first eight non-null, and is cast to FunctionN so
   * ElementRowMapper can call it with every column of the joined row.
   */
  override fun <T : Any> selectRelationElement(rootId: String, relationName: String, mapper: (
    String, String, String, String, String, Long, String, String, String?, String?,
    String?, String?, String?, String?, String?, String?, Boolean?, Long?, String?, String?,
    String?, String?, Long?, Boolean?, Long?, Long?, Long?, Boolean?, String?, Boolean?,
    Int?, String?, Long?, String?, Float?, Float?, Boolean?, String?, String?, Boolean?,
    Long?, Float?, Long?, Long?, Long?, Long?, String?, Boolean?, Boolean?, Boolean?,
    Boolean?, Boolean?, Boolean?, Boolean?, Boolean?, Boolean?, String?, String?, String?, String?,
    String?, Boolean?, String?, Long?, Boolean?, Int?, String?, String?, Int?, Int?,
    Long?, Int?, String?, Long?, Long?, Int?, Long?, Long?, String?, String?,
    String?, String?, String?, Int?, Int?, Int?, Int?, Int?, Int?, Int?,
    String?, Int?, String?, String?, Long?, Long?, Boolean?, Boolean?, String?, String?,
    String?, String?, String?, Long?, Double?, String?, Boolean?, Long?, Long?, Int?
  ) -> T): Query<T> = SelectRelationElement(rootId,
      relationName, ElementRowMapper(mapper as FunctionN<T>) as (SqlCursor) -> T)

  /**
   * Same column shape as selectRelationElement, but rows come from the root-side join and are read
   * through ElementListRowMapper.
   */
  override fun <T : Any> selectRootRelationElement(
    relationId: String,
    relationName: String,
    mapper: (
      String, String, String, String, String, Long, String, String, String?, String?,
      String?, String?, String?, String?, String?, String?, Boolean?, Long?, String?, String?,
      String?, String?, Long?, Boolean?, Long?, Long?, Long?, Boolean?, String?, Boolean?,
      Int?, String?, Long?, String?, Float?, Float?, Boolean?, String?, String?, Boolean?,
      Long?, Float?, Long?, Long?, Long?, Long?, String?, Boolean?, Boolean?, Boolean?,
      Boolean?, Boolean?, Boolean?, Boolean?, Boolean?, Boolean?, String?, String?, String?, String?,
      String?, Boolean?, String?, Long?, Boolean?, Int?, String?, String?, Int?, Int?,
      Long?, Int?, String?, Long?, Long?, Int?, Long?, Long?, String?, String?,
      String?, String?, String?, Int?, Int?, Int?, Int?, Int?, Int?, Int?,
      String?, Int?, String?, String?, Long?, Long?, Boolean?, Boolean?, String?, String?,
      String?, String?, String?, Long?, Double?, String?, Boolean?, Long?, Long?, Int?
    ) -> T
  ): Query<T> = SelectRootRelationElement(relationId, relationName, ElementListRowMapper(mapper))

  /**
   * Empties the table; every live relation query re-runs and finds no rows.
   */
  override fun deleteAll() {
    // The table is emptied unconditionally; no bind block is needed since the statement has no
    // parameters.
    driver.execute(-1560398135, "DELETE FROM ElementRelationTable", 0)
    // Only this holder's lists are notified here, unlike notifyChanged, so queries held by
    // database.elementQueries are not re-run by this delete.
    notifyQueries(-1560398135) {
      byIdQueries + relationQueries + rootQueries + oneOfTypeQueries + rootRelationQueries +
        orderQueries + listQueries + elementQueries + relationOrderQueries + typeQueries
    }
  }

  /**
   * Looks up one link by root and target id; the rows are not joined, so only relation columns
   * reach the mapper.
   */
  private inner class SelectRelationElementById<out T : Any>(
    private val rootId: String,
    private val relationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(byIdQueries, mapper) {
    /**
     * Bind indexes are 1-based and follow the order of the ? marks in the SQL text.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-649892573, """
    |SELECT * FROM ElementRelationTable WHERE rootId = ? AND relationId= ?
    """.trimMargin(), 2) {
      bindString(1, rootId)
      bindString(2, relationId)
    }

    override fun toString(): String = "ElementRelationTable.sq:selectRelationElementById"
  }

  /**
   * Backs selectRelationElement and selectRelationRows; a target row appears only if an element
   * with the same id and the same type exists.
   */
  private inner class SelectRelationElement<out T : Any>(
    private val rootId: String,
    private val relationName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(relationQueries, mapper) {
    /**
     * Matching on both id and type means a relation stored with a stale relationType returns
     * nothing even when the id still exists.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1788599729, """
    |SELECT * FROM ElementRelationTable INNER JOIN ScreenApiElement
    |ON ElementRelationTable.relationId=ScreenApiElement.id
    |AND ElementRelationTable.relationType=ScreenApiElement.type
    |WHERE ElementRelationTable.rootId=?
    |AND ElementRelationTable.relationName=?
    |ORDER BY ElementRelationTable.relationOrder ASC
    """.trimMargin(), 2) {
      bindString(1, rootId)
      bindString(2, relationName)
    }

    override fun toString(): String = "ElementRelationTable.sq:selectRelationElement"
  }

  /**
   * Like SelectRelationElement but limited to targets whose stored relationType is in
   * relationTypes.
   */
  inner class SelectRelationElementWithOneOfType<out T : Any>(
    private val rootId: String,
    private val relationName: String,
    private val relationTypes: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(oneOfTypeQueries, mapper) {
    /**
     * No cache identifier is passed because the statement text changes with the size of
     * relationTypes. With two types the SQL ends in an IN list of two marks, four values are
     * bound, and the types go to indexes 3 and 4.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
      |SELECT * FROM ElementRelationTable INNER JOIN ScreenApiElement
      |ON ElementRelationTable.relationId=ScreenApiElement.id
      |AND ElementRelationTable.relationType=ScreenApiElement.type
      |WHERE ElementRelationTable.rootId=?
      |AND ElementRelationTable.relationName=?
      |AND ElementRelationTable.relationType IN ${createArguments(relationTypes.size)}
      |ORDER BY ElementRelationTable.relationOrder ASC
      """.trimMargin(), 2 + relationTypes.size) {
      bindString(1, rootId)
      bindString(2, relationName)
      // Types are bound after rootId and relationName, matching their place in the SQL, so index
      // starts at 3.
      relationTypes.forEachIndexed { index, item ->
        bindString(3 + index, item)
      }
    }

    override fun toString(): String = "ElementRelationTable.sq:selectRelationElementWithOneOfType"
  }

  /**
   * The reverse lookup: finds every root that holds relationId under relationName.
   */
  private inner class SelectRootRelationElement<out T : Any>(
    private val relationId: String,
    private val relationName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(rootRelationQueries, mapper) {
    /**
     * The join here matches rootId to an element id only, with no type check, so roots are
     * returned whatever rootType was stored.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1688574993, """
    |SELECT * FROM ElementRelationTable INNER JOIN ScreenApiElement
    |ON ElementRelationTable.rootId=ScreenApiElement.id
    |WHERE ElementRelationTable.relationId=?
    |AND ElementRelationTable.relationName=?
    |ORDER BY ElementRelationTable.relationOrder ASC
    """.trimMargin(), 2) {
      bindString(1, relationId)
      bindString(2, relationName)
    }

    override fun toString(): String = "ElementRelationTable.sq:selectRootRelationElement"
  }

  /**
   * Returns just target ids and their order for one root, letting callers read the current order
   * without loading element columns.
   */
  private inner class SelectElementRelationOrders<out T : Any>(
    private val rootId: String,
    private val rootType: String,
    private val relationName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(relationOrderQueries, mapper) {
    /**
     * rootType is part of the filter, so a root stored under a different type yields no rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1444262318, """
    |SELECT relationId, relationOrder FROM ElementRelationTable
    |WHERE ElementRelationTable.rootId=?
    |AND ElementRelationTable.rootType=?
    |AND ElementRelationTable.relationName=?
    |ORDER BY ElementRelationTable.relationOrder ASC
    """.trimMargin(), 3) {
      bindString(1, rootId)
      bindString(2, rootType)
      bindString(3, relationName)
    }

    override fun toString(): String = "ElementRelationTable.sq:selectElementRelationOrders"
  }

  /** Every live query of this holder; a write to either table re-runs them. */
  internal fun liveQueries(): List<Query<*>> =
    byIdQueries + relationQueries + rootQueries + oneOfTypeQueries + rootRelationQueries +
      orderQueries + listQueries + elementQueries + relationOrderQueries + typeQueries

  /** Re-runs the live queries of both tables: a relation row changes what the joins return. */
  private fun notifyChanged(identifier: Int) {
    // The join queries of this holder and the element queries of database.elementQueries both read
    // this table's rows, so both sets are re-run after every row-level write.
    notifyQueries(identifier) { liveQueries() + database.elementQueries.liveQueries() }
  }

  /** The elements of one relation of [rootId], in relationOrder, each row read by [mapper]. */
  internal fun <T : Any> selectRelationRows(rootId: String, relationName: String, mapper: (SqlCursor) -> T): Query<T> =
    SelectRelationElement(rootId, relationName, mapper)

  /** The roots that hold [relationId] under [relationName], each row read by [mapper]. */
  internal fun <T : Any> selectRootRelationRows(relationId: String, relationName: String, mapper: (SqlCursor) -> T): Query<T> =
    SelectRootRelationElement(relationId, relationName, mapper)

  /** The elements of one relation of the element stored under [alias], in relationOrder. */
  internal fun <T : Any> selectRelationRowsByAlias(alias: String, relationName: String, mapper: (SqlCursor) -> T): Query<T> =
    SelectRelationElementByRootAlias(alias, relationName, mapper)

  /** Stores one relation row; the same root, target and name replaces the stored order. */
  internal fun insertRelation(
    rootId: String,
    rootType: String,
    relationId: String,
    relationType: String,
    relationName: String,
    relationOrder: Long
  ) {
    // Every column is given explicitly, including relationOrder, so the caller decides the
    // position within the list.
    driver.execute(-1240851911, """
    |INSERT OR REPLACE INTO ElementRelationTable(rootId, rootType, relationId, relationType, relationName, relationOrder)
    |VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
      bindString(1, rootId)
      bindString(2, rootType)
      bindString(3, relationId)
      bindString(4, relationType)
      bindString(5, relationName)
      bindLong(6, relationOrder)
    }
    // Notification follows the statement so re-run queries see the new row.
    notifyChanged(-1240851911)
  }

  /** Appends [relationId] (stored with its type) at the end of [rootId]'s [relationName] list. */
  internal fun appendRelation(rootId: String, relationId: String, relationName: String) {
    // The row is built from the target element itself: relationType is read from its stored type,
    // and rootType falls back to 'COLLECTION' when no element has id rootId. If relationId names
    // no element, the SELECT yields no row and nothing is inserted, though queries are still
    // notified.
    driver.execute(-1240851912, """
    |INSERT OR REPLACE INTO ElementRelationTable(rootId, rootType, relationId, relationType, relationName, relationOrder)
    |SELECT ?, coalesce((SELECT type FROM ScreenApiElement WHERE id = ?), 'COLLECTION'), id, type, ?,
    |(SELECT count(*) FROM ElementRelationTable WHERE rootId = ? AND relationName = ? AND relationId != ?)
    |FROM ScreenApiElement WHERE id = ?
    """.trimMargin(), 7) {
      // rootId is bound three times and relationId twice because each ? in the nested selects
      // needs its own value.
      bindString(1, rootId)
      bindString(2, rootId)
      bindString(3, relationName)
      bindString(4, rootId)
      bindString(5, relationName)
      bindString(6, relationId)
      bindString(7, relationId)
    }
    notifyChanged(-1240851912)
  }

  /** Drops the stored list [relationName] of [rootId]. */
  internal fun deleteRelations(rootId: String, relationName: String) {
    // Only rows where rootId is the root are removed; rows that point at rootId as a target stay.
    driver.execute(-1240851913, """
    |DELETE FROM ElementRelationTable WHERE rootId = ? AND relationName = ?
    """.trimMargin(), 2) {
      bindString(1, rootId)
      bindString(2, relationName)
    }
    notifyChanged(-1240851913)
  }

  /** Drops every stored relation of the element whose id or alias is [idOrAlias]. */
  internal fun deleteRelationsOf(idOrAlias: String) {
    // A match on either the id or any element carrying that alias is enough, so one call can clear
    // several roots when an alias is shared.
    driver.execute(-1240851914, """
    |DELETE FROM ElementRelationTable WHERE rootId = ?
    |OR rootId IN (SELECT id FROM ScreenApiElement WHERE alias = ?)
    """.trimMargin(), 2) {
      // The same string fills both marks, once as a root id and once as an alias.
      bindString(1, idOrAlias)
      bindString(2, idOrAlias)
    }
    notifyChanged(-1240851914)
  }

  /**
   * Backs selectRelationRowsByAlias and registers in listQueries.
   */
  private inner class SelectRelationElementByRootAlias<out T : Any>(
    private val alias: String,
    private val relationName: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(listQueries, mapper) {
    /**
     * Because the root is found through an IN subquery, elements sharing the alias have their
     * lists merged into one result ordered only by relationOrder.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1240851915, """
    |SELECT * FROM ElementRelationTable INNER JOIN ScreenApiElement
    |ON ElementRelationTable.relationId=ScreenApiElement.id
    |AND ElementRelationTable.relationType=ScreenApiElement.type
    |WHERE ElementRelationTable.rootId IN (SELECT id FROM ScreenApiElement WHERE alias = ?)
    |AND ElementRelationTable.relationName=?
    |ORDER BY ElementRelationTable.relationOrder ASC
    """.trimMargin(), 2) {
      bindString(1, alias)
      bindString(2, relationName)
    }

    override fun toString(): String = "ElementRelationTable.sq:selectRelationElementByRootAlias"
  }
}
