/*
 * Stores an FTE action in a text column as JSON, using the shared JsonCodec configuration for both
 * directions.
 */
package app.database

import com.squareup.sqldelight.ColumnAdapter
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse

internal class FteActionAdapter : ColumnAdapter<FteActionResponse, String> {

    /**
     * There is no blank check here: an empty or malformed value makes the decoder throw.
     */
    override fun decode(databaseValue: String) =
        JsonCodec.json().decodeFromString(FteActionResponse.serializer(), databaseValue)!!

    override fun encode(value: FteActionResponse) =
        JsonCodec.json().encodeToString(FteActionResponse.serializer(), value)
}
