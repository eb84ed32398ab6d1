/*
 * Wraps one non-null String as a serializable ValueHolder, compared by value.
 */
package ru.fenvinor.sdk.domain.entity.eldaren

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Serializable

@Serializable
public data class EldarenEventStringValue(override val value: String) : ValueHolder
