/*
 * Sealed crop option with a key and an optional value. IdCrop uses its id as the key, with no
 * value.
 */
package app.preset

internal sealed class CropBase(
    val cropKey: String,
    val cropValue: String?,
) {
    class IdCrop(
        id: String,
    ): CropBase(
        cropKey = id,
        cropValue = null,
    )
}
