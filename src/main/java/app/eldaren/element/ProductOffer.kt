/*
 * Offer value with five nullable fields, compared and hashed field by field.
 */
package app.eldaren.element

class ProductOffer(
    val id: String?,
    val type: String?,
    val quality: String?,
    val price: Double?,
    val offerId: String?
) {
    override fun toString(): String {
        // Joins all five fields with colons in declaration order. A null field is written as
        // "null", so an offer with only id "a" set prints a:null:null:null:null.
        return "$id:$type:$quality:$price:$offerId"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductOffer) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (quality != other.quality) return false
        if (price != other.price) return false
        if (offerId != other.offerId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field's hash, with 0 for
        // null.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        return result
    }
}
