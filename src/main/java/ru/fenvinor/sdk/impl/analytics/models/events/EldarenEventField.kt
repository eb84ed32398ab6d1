package ru.fenvinor.sdk.impl.analytics.models.events

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Поле события пришедшего от Коллектора
 * @param type - название поля
 * @param value - обертка в которую завернуто само значение
 * @param isCommon - признак общего поля
 */
@Serializable
class EldarenEventField(
    val type: String,
    @Polymorphic
    val value: ValueHolder,
    val isCommon: Boolean = false
) {
    /** The field's key in the sent event: its type. */
    val name: String
        get() = type

    override fun toString(): String {
        return "type = $type, value = $value"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EldarenEventField) return false

        // Equality covers all three properties, so fields with the same type and value but a
        // different isCommon are unequal.
        return type == other.type && value == other.value && isCommon == other.isCommon
    }

    /**
     * Hashes the same three properties that equals compares, with isCommon counted as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + if (isCommon) 1 else 0
        return result
    }
}
