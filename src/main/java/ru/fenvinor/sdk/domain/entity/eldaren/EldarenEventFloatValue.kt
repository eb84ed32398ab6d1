/*
 * Wraps one Float as a serializable ValueHolder, compared by value.
 */
package ru.fenvinor.sdk.domain.entity.eldaren

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Serializable

@Serializable
public data class EldarenEventFloatValue(override val value: Float) : ValueHolder
