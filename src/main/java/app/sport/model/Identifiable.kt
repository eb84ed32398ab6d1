/*
 * Declares the contract for sport model values that expose a string id.
 */
package app.sport.model

interface Identifiable<T> {
    val id: String
}
