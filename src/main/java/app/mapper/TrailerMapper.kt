/*
 * Picks the trailer whose quality comes earliest in the priority list, skipping unlisted
 * qualities; null when none match.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import ru.fenvinor.sdk.domain.oldEntity.response.TrailerResponse
import ru.fenvinor.sdk.domain.oldEntity.utils.QualityConstants

fun List<TrailerResponse>.getMaxQualityTrailer(): TrailerResponse? = filter {
    it.quality in QualityConstants.QUALITY_PRIORITY
}.minByOrNull { QualityConstants.QUALITY_PRIORITY.indexOf(it.quality) }
