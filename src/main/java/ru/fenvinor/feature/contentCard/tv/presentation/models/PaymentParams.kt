/*
 * Carries an element's id, type and name through a Parcel, with value-based equals, hashCode and
 * toString over the same three fields. writeToParcel and the creator must agree on the field
 * order, and the type travels as its enum name.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.models

import android.os.Parcel
import android.os.Parcelable
import ru.fenvinor.sdk.domain.entity.ElementType

class PaymentParams(
    val elementId: String,
    val elementType: ElementType,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = PaymentParamsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentParams) return false
        return elementId == other.elementId &&
                elementType == other.elementType &&
                name == other.name
    }

    override fun hashCode(): Int {
        var result = elementId.hashCode()
        result = 31 * result + elementType.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentParams(elementId=$elementId, elementType=$elementType, name=$name)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementId)
        // Written by name, so createFromParcel's valueOf throws for a name the enum does not know.
        parcel.writeString(elementType.name)
        parcel.writeString(name)
    }

    class PaymentParamsCreator : Parcelable.Creator<PaymentParams> {
        override fun createFromParcel(parcel: Parcel): PaymentParams {
            return PaymentParams(
                elementId = parcel.readString()!!,
                elementType = ElementType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentParams?> {
            return arrayOfNulls(size)
        }
    }
}
