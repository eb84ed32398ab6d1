/*
 * Declares the queries that read elements through their relation rows, plus a delete of the whole
 * table. As a Transacter it lets callers group these calls in one transaction. Each select turns
 * every joined row into the caller's type through a mapper. It returns a SQLDelight Query, which
 * runs only when its results are asked for.
 */
package app.ui.contracts

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The queries of ElementRelationTable (ElementRelationTable.sq). The mappers take the six relation
 * columns followed by the 104 ScreenApiElement columns of the joined row.
 */
interface ElementRelationSource : Transacter {
    /**
     * Selects rows by root id and relation name. The first eight mapper parameters are non-null:
     * the six relation columns (five strings and a Long) and the first two element columns. Every
     * later parameter is nullable, so the mapper must handle missing element values.
     */
    fun <T : Any> selectRelationElement(
        rootId: String,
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
    ): Query<T>

    /**
     * Uses the same mapper shape as selectRelationElement, so one mapper can serve both. Only the
     * key differs: a relation id instead of a root id.
     */
    fun <T : Any> selectRootRelationElement(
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
    ): Query<T>

    fun deleteAll()
}
