/*
 * Image dialog variant with an overridable title layout. It stacks image, title, body and buttons
 * in that order without calling the parent's inflation.
 */
package app.dialogs.titleicon

import androidx.annotation.LayoutRes
import app.dialogs.image.ImageDialog
import tv.fenvinor.androidtv.R

open class TitleIconDialog : ImageDialog() {

    @LayoutRes
    protected open val titleLayoutId: Int = R.layout.dialog_title_small_margin


    override fun inflateLayouts() {
        val inflater = layoutInflater
        inflater.inflate(layoutId, rootLayout, true)
        inflater.inflate(titleLayoutId, rootLayout, true)
        inflater.inflate(bodyLayoutRes, rootLayout, true)
        inflater.inflate(buttonsLayoutRes, rootLayout, true)
    }

    companion object
}
