/*
 * Open base class with nullable id, type and alias, extended by GameElement.
 */
package app.eldaren.element

open class BaseElement(
    val id: String?,
    val type: String?,
    val alias: String?
)
