/*
 * Extends the footer dialog with an icon placed above the layouts that the base class inflates.
 * The icon resource comes from the fragment arguments and is applied once the view exists. Without
 * it, the image view keeps what the layout defines.
 */
package app.dialogs.icon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.ui.dialog.FooterDialog
import app.fragment.args.argumentOrNull
import tv.fenvinor.androidtv.R

open class IconDialog : FooterDialog() {

    private var icon: Int? by argumentOrNull()

    @LayoutRes
    protected open val layoutId: Int = R.layout.dialog_default_icon

    @IdRes
    protected open val imageViewId: Int = R.id.dialogImageIcon


    override fun inflateLayouts() {
        // This is inflated before the super call so that the icon is the first child of
        // rootLayout.
        layoutInflater.inflate(layoutId, rootLayout, true)
        super.inflateLayouts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        icon?.also { icon ->
            this.view?.findViewById<ImageView>(imageViewId)?.setImageResource(icon)
        }
    }

    companion object
}
