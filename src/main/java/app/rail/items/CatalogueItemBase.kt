/*
 * Closed root type for items shown in catalogue rails.
 */
package app.rail.items

sealed class CatalogueItemBase {}
