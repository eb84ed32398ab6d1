/*
 * Wraps one nullable string with value semantics: two instances are equal when their strings are
 * equal or both null, a null hashes to 0, and toString prints the value.
 */
package app.ui.contracts

class SelectTvodProductList(
    val tvodProducts: String?
) {
    override fun toString(): String {
        return """
    |SelectTvodProductList [
    |  tvodProducts: $tvodProducts
    |]
    """.trimMargin()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectTvodProductList) return false

        if (tvodProducts != other.tvodProducts) return false

        return true
    }

    override fun hashCode(): Int {
        return tvodProducts?.hashCode() ?: 0
    }
}
