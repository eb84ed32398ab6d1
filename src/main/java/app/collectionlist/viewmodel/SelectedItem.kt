/*
 * Locates a selected cell by item and row ids and grid position.
 */
package app.collectionlist.viewmodel

data class SelectedItem(val id: String, val rowId: String, val row: Int, val column: Int)
