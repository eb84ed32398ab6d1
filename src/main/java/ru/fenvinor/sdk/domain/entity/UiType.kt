/*
 * Serializable fixed set of UI layout kinds.
 */
package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
 * Four constants, serialized by their names.
 */
@Serializable
public enum class UiType{FEATURED, RAIL, GRID, BANNER}
