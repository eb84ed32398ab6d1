/*
 * Value holder for a nullable balance, type and amount, whose equality, hash and text form are all
 * built from those three fields.
 */
package app.eldaren.element

class BonusElement(
    val balance: Int?,
    val type: String?,
    val amount: Int?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusElement) return false

        if (balance != other.balance) return false
        if (type != other.type) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0. For example, balance 2, type null and amount 3 give
        // (2*31+0)*31+3 = 1925.
        var result = balance?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EldarenBonusElement(balance=$balance, type=$type, amount=$amount)"
    }
}
