/*
 * Wraps a ConfigModel so its serialized form nests under the key config.
 */
package ru.fenvinor.sdk.domain.entity.config

import kotlinx.serialization.Serializable

@Serializable
data class Config(val config: ConfigModel)
