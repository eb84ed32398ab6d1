/*
 * Stores a device list in a text column as JSON, using the shared JsonCodec configuration for both
 * directions.
 */
package app.database

import com.squareup.sqldelight.ColumnAdapter
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse

internal class DeviceItemsAdapter : ColumnAdapter<DeviceItemsResponse, String> {

    /**
     * A blank value becomes null, and the trailing !! turns that into a NullPointerException, so
     * only non-blank JSON decodes.
     */
    override fun decode(databaseValue: String) =
        if (databaseValue.isNotBlank()) {
            JsonCodec.json().decodeFromString(DeviceItemsResponse.serializer(), databaseValue)
        } else {
            null
        }!!

    override fun encode(value: DeviceItemsResponse) =
        JsonCodec.json().encodeToString(DeviceItemsResponse.serializer(), value)
}
