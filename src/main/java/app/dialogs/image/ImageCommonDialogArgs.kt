/*
 * Cover description kept in fragment arguments for loading a remote, rounded image.
 */
package app.dialogs.image

import androidx.annotation.Dimension
import java.io.Serializable

data class ImageCommonDialogArgs(
    val url: String,
    val width: Int,
    val height: Int,
    @Dimension val cornerRadius: Int,
) : Serializable
