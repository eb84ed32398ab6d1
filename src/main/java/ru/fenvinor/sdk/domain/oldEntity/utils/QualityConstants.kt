/*
 * Quality label codes, a ranking of those codes and a comparator that orders labels by that
 * ranking. HIGH_FPS_VALUE is a separate number that the ordering does not use.
 */
package ru.fenvinor.sdk.domain.oldEntity.utils

object QualityConstants {
    const val QUALITY_SD = "Q_SD"
    const val QUALITY_HD = "Q_HD"
    const val QUALITY_FULL_HD = "Q_FULL_HD"
    const val QUALITY_ULTRA_HD = "Q_ULTRA_HD"
    const val QUALITY_HDR = "Q_HDR"
    const val AUTO = "AUTO"
    const val HIGH_FPS_VALUE = 50

    val QUALITY_PRIORITY =
        listOf(
            AUTO,
            QUALITY_HDR,
            QUALITY_ULTRA_HD,
            QUALITY_FULL_HD,
            QUALITY_HD,
            QUALITY_SD
        )

    /**
     * A label earlier in QUALITY_PRIORITY counts as greater. For example, compare("Q_HD", "Q_SD")
     * finds indexes 4 and 5 and returns 1. A label missing from the list is smaller than any
     * listed one, and two missing labels are equal.
     */
    val comparator: Comparator<String> = Comparator { o1, o2 ->
        if (QUALITY_PRIORITY.indexOf(o1) < 0) {
            if (QUALITY_PRIORITY.indexOf(o2) < 0) 0 else -1
        } else if (QUALITY_PRIORITY.indexOf(o2) < 0) {
            1
        } else {
            if (QUALITY_PRIORITY.indexOf(o1) < QUALITY_PRIORITY.indexOf(o2)) {
                1
            } else if (QUALITY_PRIORITY.indexOf(o1) > QUALITY_PRIORITY.indexOf(o2)) {
                -1
            } else {
                0
            }
        }
    }
}
