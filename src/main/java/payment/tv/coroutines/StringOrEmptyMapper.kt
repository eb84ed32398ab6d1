/*
 * Maps a PaymentHeader to its title, or to an empty string when the title is null.
 */
package payment.tv.coroutines

import androidx.arch.core.util.Function
import app.payment.model.PaymentHeader

internal class StringOrEmptyMapper<I, O> : Function<Any, Any> {
    override fun apply(item: Any): Any = (item as PaymentHeader).title.orEmpty()
}
