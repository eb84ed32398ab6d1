/*
 * Selects one image URL from items by type, widest width or smallest height, else an empty string.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

const val IMAGE_TYPE_COVER = "COVER"
const val IMAGE_TYPE_BACKGROUND = "BACKGROUND"
const val IMAGE_TYPE_BACKGROUND_SPECIAL = "BACKGROUND_SPECIAL"
const val IMAGE_TYPE_BACKGROUND_DEFAULT = "BACKGROUND_DEFAULT"
const val IMAGE_TYPE_LOGO = "LOGO"
const val IMAGE_TYPE_PORTRAIT = "PORTRAIT"
const val IMAGE_TYPE_PORTRAIT_COVER = "PORTRAIT_COVER"
const val IMAGE_MULTISVOD_TYPE_LOGO = "MULTISVOD_LOGO"

/**
 * The return inside forEach leaves at the first match; otherwise let yields an empty string.
 */
fun BasicCoverElementHolderResponse.findCoverWithType(coverType: String): String {
    return items.forEach { response ->
        if (response.imageType == coverType) {
            return response.url
        }
    }.let { "" }
}

/**
 * Empty imageType matches any type; widthless items are skipped; equal widths keep the first.
 */
fun CoverElementHolderResponse.getMaxWidthBackground(imageType: String = ""): String {
    return items
        .filter { (imageType.isEmpty() || it.imageType == imageType) && it.width != null }
        .maxByOrNull { it.width!! }
        ?.url ?: ""
}

fun CoverElementHolderResponse.getMaxWidthImage(imageType: String = ""): String {
    // Background types are dropped first, so requesting one returns an empty string.
    return items
        .filter { it.imageType !in listOf(IMAGE_TYPE_BACKGROUND, IMAGE_TYPE_BACKGROUND_SPECIAL, IMAGE_TYPE_BACKGROUND_DEFAULT) }
        .filter { (imageType.isEmpty() || it.imageType == imageType) && it.width != null }
        .maxByOrNull { it.width!! }
        ?.url ?: ""
}

/**
 * Smallest non-null height wins, whatever the image type.
 */
fun CoverElementHolderResponse.getStudioLogo(): String {
    return items
        .filter { it.height != null }
        .minByOrNull { it.height!! }
        ?.url ?: ""
}
