/*
 * Wraps one optional flag, which stays null unless a caller sets it.
 */
package app.catalogue.collection2

data class CatalogueFilterRequest(
    val useSvodFilter: Boolean? = null
)
