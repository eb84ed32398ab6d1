/*
 * Serializable response that wraps one ConfigModel under the config field.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

@Serializable
data class ConfigResponse(
    val config: ConfigModel
)
