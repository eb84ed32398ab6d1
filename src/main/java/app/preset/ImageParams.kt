/*
 * Mutable image request settings, defaulting to webp at quality 80 with no size, blur or crop and
 * no border trimming.
 */
package app.preset

data class ImageParams(
    var presetId: String? = null,
    var width: Int?    = null,
    var height: Int?   = null,

    var mediaType: String?  = "webp",
    var gaussianBlur: Int?  = null,
    var crop: CropRect?     = null,
    var quality: Int?       = 80,
    var trimBorders: Boolean= false,
){

    /**
     * A crop of a given type and size.
     */
    class CropRect(
        val type: String,
        val width: Int,
        val height: Int
    )

    companion object {
        /**
         * Stored on the companion, so one value is shared by all instances and can be changed from
         * anywhere.
         */
        var debugTag: String? = null
    }
}
