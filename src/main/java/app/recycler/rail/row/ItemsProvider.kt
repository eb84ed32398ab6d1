/*
 * Gives read access to a list of items of type T.
 */
package app.recycler.rail.row

interface ItemsProvider<T> {
    val items: List<T>
}
