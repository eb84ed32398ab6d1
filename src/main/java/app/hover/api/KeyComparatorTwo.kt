/*
 * Compares objects by their selected keys; compareValues ranks a null key below any non-null key.
 */
package app.hover.api

import java.util.Comparator

internal class KeyComparatorTwo<T : Any>(val selector: (T) -> Any?): Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        val v1 = selector(t1) as Comparable<Any>?
        val v2 = selector(t2) as Comparable<Any>?
        return compareValues(v1, v2)
    }

}
