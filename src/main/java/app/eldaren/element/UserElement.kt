/*
 * User record with a non-null id, a subscription flag and a subscription string. Two records are
 * equal only when all three match.
 */
package app.eldaren.element

class UserElement(
    val id: String,
    val hasActiveSub: Boolean,
    val activeSubs: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserElement) return false

        if (id != other.id) return false
        if (hasActiveSub != other.hasActiveSub) return false
        if (activeSubs != other.activeSubs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The flag adds 1 when true and 0 when false before the next multiply by 31.
        result = 31 * result + (if (hasActiveSub) 1 else 0)
        result = 31 * result + activeSubs.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldarenUser(id=$id, hasActiveSub=$hasActiveSub, activeSubs=$activeSubs)"
    }

}
