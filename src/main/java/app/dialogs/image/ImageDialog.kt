/*
 * Dialog whose top image is either a remote cover or a drawable resource, both read from fragment
 * arguments. inflateLayouts stacks the image, title, body and buttons layouts into rootLayout in
 * that order. After the base class has set up the view, onViewCreated fills the image view.
 */
package app.dialogs.image

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ui.dialog.BaseCommonDialog
import app.image.loader.loadImageWithCorner
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.fragment.args.argumentOrNull
import tv.fenvinor.androidtv.R

open class ImageDialog : BaseCommonDialog() {

    private var icon: Int? by argumentOrNull()

    private var cover: ImageCommonDialogArgs? by argumentOrNull()

    @LayoutRes
    protected open val layoutId: Int = R.layout.dialog_default_icon

    @IdRes
    protected open val imageViewId: Int = R.id.dialogImageIcon

    /**
     * This does not call super, so a subclass that changes the order must inflate all four
     * sections itself.
     */
    override fun inflateLayouts() {
        val inflater = layoutInflater
        inflater.inflate(layoutId, rootLayout, true)
        inflater.inflate(titleLayoutRes, rootLayout, true)
        inflater.inflate(bodyLayoutRes, rootLayout, true)
        inflater.inflate(buttonsLayoutRes, rootLayout, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cover = this.cover

        // A remote cover takes precedence over the icon resource
        if (cover != null) {
            this.view?.findViewById<ImageView>(imageViewId)?.also {
                // The centre crop uses the requested size, so a 300x200 cover is requested
                // centre-cropped to 300x200.
                val imageParams = ImageParams(
                    width = cover.width,
                    height = cover.height,
                    crop = ImageParams.CropRect("center", cover.width, cover.height)
                )
                it.loadImageWithCorner(
                    url = makeImageUrl(imageParams, cover.url),
                    placeholder = R.drawable.placeholder_rect_rounded_6,
                    radius = cover.cornerRadius
                )
            }

        } else {
            icon?.also { icon ->
                this.view?.findViewById<ImageView>(imageViewId)?.also {
                    if (icon != null) {
                        it.setImageResource(icon)
                    } else {
                        it.setImageDrawable(null)
                    }
                }
            }
        }
    }

    /**
     * The value is only written to the arguments, so it shows only if it is set before
     * onViewCreated runs.
     */
    fun setIconRes(icon: Int?) {
        this.icon = icon
    }

    companion object
}
