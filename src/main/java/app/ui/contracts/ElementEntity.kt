/*
 * Wraps one nullable string and compares by it alone: equal strings, or two nulls, make equal
 * instances, a null hashes to 0, and toString prints it in a bracketed block.
 */
package app.ui.contracts

class ElementEntity(
    val svodProducts: String?
) {
    override fun toString(): String {
        return """
    |SelectSvodProductList [
    |  svodProducts: $svodProducts
    |]
    """.trimMargin()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ElementEntity) return false

        if (svodProducts != other.svodProducts) return false

        return true
    }

    override fun hashCode(): Int {
        return svodProducts?.hashCode() ?: 0
    }
}
