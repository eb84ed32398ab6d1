/*
 * Holds the helper text and QR image URL for the connect-devices screen.
 */
package app.settings.mergeaccount.model

data class QrCodeUi(
    val thirdText: String,
    val qrCodeUrl: String
)
