/*
 * Holds a period as a count and unit, both strings.
 */
package domain.catalog

data class Period(val count: String, val unit: String)
