/*
 * A serializable key made of an id and an element type. Equality and hashing both use the two
 * fields, so equal models always hash alike.
 */
package app.sport.model2

import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType

class PurchasingModel(
    val id: String,
    val type: ElementType
) : Serializable {
    override fun toString(): String = "PurchasingModel(id=$id, type=$type)"
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is PurchasingModel && id == other.id && type == other.type)
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + type.hashCode()
    }
}
