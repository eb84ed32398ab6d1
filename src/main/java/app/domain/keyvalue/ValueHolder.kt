/*
 * Gives access to a single non-null value of any type.
 */
package app.domain.keyvalue

interface ValueHolder {

	val value: Any
}
