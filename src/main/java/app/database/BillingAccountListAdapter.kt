/*
 * Stores a billing-account list in a text column as JSON, using the shared JsonCodec configuration
 * for both directions.
 */
package app.database

import com.squareup.sqldelight.ColumnAdapter
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse

internal class BillingAccountListAdapter : ColumnAdapter<BillingAccountListResponse, String> {

    /**
     * A blank value becomes null, and the trailing !! turns that into a NullPointerException, so
     * only non-blank JSON decodes.
     */
    override fun decode(databaseValue: String) =
        if (databaseValue.isNotBlank()) {
            JsonCodec.json().decodeFromString(BillingAccountListResponse.serializer(), databaseValue)
        } else {
            null
        }!!

    override fun encode(value: BillingAccountListResponse) =
        JsonCodec.json().encodeToString(BillingAccountListResponse.serializer(), value)
}
