package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.json.JsonElement

/**
 * A response that keeps the raw JSON tree it was decoded from (set by the JSON converter), so
 * parts its fields do not cover can still be read.
 */
interface JsonValueResponse {
    var jsonValue: JsonElement?
}
