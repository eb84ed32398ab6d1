/*
 * Stores a payment-method list in a text column as JSON, using the shared JsonCodec configuration
 * for both directions.
 */
package app.database

import com.squareup.sqldelight.ColumnAdapter
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse

internal class PaymentMethodListAdapter : ColumnAdapter<PaymentMethodListResponse, String> {

    /**
     * A blank value becomes null, and the trailing !! turns that into a NullPointerException, so
     * only non-blank JSON decodes.
     */
    override fun decode(databaseValue: String) =
        if (databaseValue.isNotBlank()) {
            JsonCodec.json().decodeFromString(PaymentMethodListResponse.serializer(), databaseValue)
        } else {
            null
        }!!

    override fun encode(value: PaymentMethodListResponse) =
        JsonCodec.json().encodeToString(PaymentMethodListResponse.serializer(), value)
}
