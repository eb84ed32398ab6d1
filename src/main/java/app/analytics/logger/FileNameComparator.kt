/*
 * Orders files by plain String comparison of their names; any non-File argument throws
 * ClassCastException.
 */
package app.analytics.logger

import java.io.File

class FileNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as File).name.compareTo((o2 as File).name)
    }

}
