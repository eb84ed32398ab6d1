/*
 * Builds image URLs: the URL of an element's basic cover for an image role, and a base image URL
 * with the image preset service's query parameters taken from ImageParams.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.content.card2.ImageRole
import app.preset.ImageParams
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/**
 * Takes the first cover whose imageType equals the role's name; gives an empty string when none
 * matches or there are no covers.
 */
fun ElementResponse.getBasicCoverUrl(type: ImageRole = ImageRole.COVER): String =
    basicCovers?.items?.firstOrNull {
        it.imageType == type.name
    }?.url ?: ""

fun makeImageUrl(imageParams: ImageParams, basicImage: String): String = with(imageParams) {
    val paramsList = mutableListOf<Pair<String, String>>()
    presetId?.let { paramsList.add(Pair("presetId", it)) }
    // When both sides are known they go as one size parameter; otherwise each positive side goes
    // alone, so width 300 and height 200 give "size=300x200", and width 300 alone gives
    // "width=300".
    if (width != null && height != null) {
        paramsList.add(Pair("size", "${width}x$height"))
    } else {
        width?.takeIf { it > 0 }?.let { paramsList.add(Pair("width", it.toString())) }
        height?.takeIf { it > 0 }?.let { paramsList.add(Pair("height", it.toString())) }
    }
    mediaType?.let { paramsList.add(Pair("mediaType", it)) }
    gaussianBlur?.takeIf { it in 1..100 }?.let { paramsList.add(Pair("gaussianBlur", it.toString())) }
    crop?.let {
        paramsList.add(Pair("crop", "${it.width}_${it.height}_${it.type}"))
    }
    quality?.let { paramsList.add(Pair("quality", it.toString())) }
    if (trimBorders) {
        paramsList.add(Pair("trimBorder", "true"))
    }
    ImageParams.debugTag?.let {
        paramsList.add(Pair("clientType", it))
    }
    // With presetId "p1", only width 300 and no debug tag, "img.jpg" becomes
    // "img.jpg?presetId=p1&width=300".
    val params = paramsList.joinToString("&") { "${it.first}=${it.second}" }
    if (params.isNotEmpty()) "$basicImage?$params" else basicImage
}
