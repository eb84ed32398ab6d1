package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether an element is released or only announced. Serialized by constant name.
 */
@Serializable
enum class ElementReleaseType {
    RELEASE,
    ANNOUNCE
}
