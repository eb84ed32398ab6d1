/*
 * Wraps one Int as a serializable ValueHolder, compared by value.
 */
package ru.fenvinor.sdk.domain.entity.eldaren

import app.domain.keyvalue.ValueHolder
import kotlinx.serialization.Serializable

@Serializable
public data class EldarenEventIntValue(override val value: Int) : ValueHolder
