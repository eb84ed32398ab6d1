/*
 * Wraps one Boolean as a serializable ValueHolder; equal when values match.
 */
package ru.fenvinor.sdk.domain.entity.eldaren

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Serializable

@Serializable
public data class EldarenEventBooleanValue(override val value: Boolean) : ValueHolder
