/*
 * Holds a relation id and a Long order with value semantics: equals compares both fields, hashCode
 * gives 31 * relationId hash + order hash, and toString prints both on separate lines.
 */
package app.ui.contracts

class SelectElementRelationOrders(
    val relationId: String,
    val relationOrder: Long
) {
    override fun toString(): String {
        return """
        |SelectElementRelationOrders [
        |  relationId: $relationId
        |  relationOrder: $relationOrder
        |]
        """.trimMargin()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectElementRelationOrders) return false

        if (relationId != other.relationId) return false
        if (relationOrder != other.relationOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = relationId.hashCode()
        result = 31 * result + relationOrder.hashCode()
        return result
    }
}
