/*
 * Orders live content types by enum declaration position.
 */
package app.live.filter

import java.util.Comparator
import ru.fenvinor.sdk.domain.entity.LiveContentType

class LiveContentTypeComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to LiveContentType, so any other T fails the cast.
     */
    override fun compare(lhs: T, rhs: T): Int = compareValues((lhs as LiveContentType).ordinal, (rhs as LiveContentType).ordinal)
}
