/*
 * Sorts products by subscription period and accepts null products.
 */
package app.live.filter

import java.util.Comparator
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse

class SubscriptionPeriodComparator : Comparator<ProductResponse?> {
    /**
     * A null product gives a null period, and compareValues places null before any non-null value.
     */
    override fun compare(lhs: ProductResponse?, rhs: ProductResponse?): Int =
            compareValues(lhs?.subscriptionPeriod, rhs?.subscriptionPeriod)
}
