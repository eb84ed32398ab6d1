package ru.fenvinor.sdk.impl.analytics.models.events

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventBooleanValue
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventDoubleValue
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventFloatValue
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventIntValue
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventLongValue
import ru.fenvinor.sdk.domain.entity.eldaren.EldarenEventStringValue

/**
 * Событие пришедшее от Коллектора
 * @param name - название эвента
 * @property timestamp - время в миллисекундах, когда событие было создано
 * @property fields - список полей которые записаны в эвент
 */
@Serializable
open class EldarenEvent(
    val name: String? = null
) {
    /**
     * Taken once, when the instance is created, in milliseconds since the epoch. Later added
     * fields do not change it.
     */
    val timestamp: Long = System.currentTimeMillis()
    var fields: MutableList<EldarenEventField> = mutableListOf()

    /**
     * The group the logger batches this event under: the event name. Events without a name (the
     * session event) carry the common fields and have no group.
     */
    val groupId: String?
        get() = name

    /** Adds a field of the grouped (new) format, the same as [addField] with a non-common field. */
    fun add(type: String, value: Any) = addField(type, value)

    /**
     * Добавляет поле в эвент, заменяя уже записанное поле с тем же типом.
     * Значения неподдерживаемых типов игнорируются.
     */
    fun addField(type: String, value: Any, isCommon: Boolean = false) {
        val holder: ValueHolder = when (value) {
            is Int -> EldarenEventIntValue(value)
            is Long -> EldarenEventLongValue(value)
            is String -> EldarenEventStringValue(value)
            is Boolean -> EldarenEventBooleanValue(value)
            is Double -> EldarenEventDoubleValue(value)
            is Float -> EldarenEventFloatValue(value)
            else -> null
        } ?: return
        val field = EldarenEventField(type, holder, isCommon)
        // Matching goes by type only, ignoring value and isCommon, so an event holds at most one
        // field per type. A replaced field is removed and the new one is appended, so it moves to
        // the end of the list.
        fields.indexOfFirst { it.type == field.type }
            .takeIf { it >= 0 }
            ?.let { fields.removeAt(it) }
        fields.add(field)
    }

    override fun toString(): String {
        return buildString {
            append("\nevent type = ")
            // A null name prints as "global". Each field then goes on its own line.
            append("${name ?: "global"}\n")
            append("fields:")
            fields.forEach {
                append("\n$it")
            }
        }
    }
}
