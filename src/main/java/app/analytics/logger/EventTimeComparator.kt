package app.analytics.logger

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent

/**
 * Casts to EldarenEvent; other types throw ClassCastException.
 */
class EventTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as EldarenEvent).timestamp.compareTo((o2 as EldarenEvent).timestamp)
    }
}
