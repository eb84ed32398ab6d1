/*
 * Holds six values: four strings naming a root and a relation by id and type, a relation name, and
 * a Long order. Equality compares all six fields one by one, and hashCode folds the same six
 * fields in the same order, so equal instances always hash alike. toString prints every field on
 * its own line inside a bracketed block.
 */
package app.ui.contracts

class ElementRelationTable(
    val rootId: String,
    val rootType: String,
    val relationId: String,
    val relationType: String,
    val relationName: String,
    val relationOrder: Long
)
{
    override fun toString(): String {
    return """
    |ElementRelationTable [
    |  rootId: $rootId
    |  rootType: $rootType
    |  relationId: $relationId
    |  relationType: $relationType
    |  relationName: $relationName
    |  relationOrder: $relationOrder
    |]
    """.trimMargin()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ElementRelationTable) return false

        if (rootId != other.rootId) return false
        if (rootType != other.rootType) return false
        if (relationId != other.relationId) return false
        if (relationType != other.relationType) return false
        if (relationName != other.relationName) return false
        if (relationOrder != other.relationOrder) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold starts from rootId's hash and, for each further field, multiplies by 31 and
        // adds that field's hash, e.g. 31 * h(rootId) + h(rootType) after two fields.
        var result = rootId.hashCode()
        result = 31 * result + rootType.hashCode()
        result = 31 * result + relationId.hashCode()
        result = 31 * result + relationType.hashCode()
        result = 31 * result + relationName.hashCode()
        result = 31 * result + relationOrder.hashCode()
        return result
    }
}
