/*
 * Stores user preferences in a text column as JSON, using the shared JsonCodec configuration for
 * both directions.
 */
package app.database

import com.squareup.sqldelight.ColumnAdapter
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse

internal class UserPreferencesAdapter : ColumnAdapter<UserPreferencesResponse, String> {

    /**
     * A blank value becomes null, and the trailing !! turns that into a NullPointerException, so
     * only non-blank JSON decodes.
     */
    override fun decode(databaseValue: String) =
        if (databaseValue.isNotBlank()) {
            JsonCodec.json().decodeFromString(UserPreferencesResponse.serializer(), databaseValue)
        } else {
            null
        }!!

    override fun encode(value: UserPreferencesResponse) =
        JsonCodec.json().encodeToString(UserPreferencesResponse.serializer(), value)
}
