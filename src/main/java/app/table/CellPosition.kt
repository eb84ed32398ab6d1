/*
 * Locates a table cell by optional row and cell ids plus positions.
 */
package app.table

class CellPosition(
        val rowId: String?,
        val rowPos: Int,
        val cellId: String?,
        val cellPos: Int
)
