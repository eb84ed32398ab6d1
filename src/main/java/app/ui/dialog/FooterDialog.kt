/*
 * Extends the base dialog with a footer section inflated below the buttons, with its text read
 * through BundleArgumentDelegate like the title. The footer text is set only after
 * super.onViewCreated has inflated every section.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import java.io.Serializable
import tv.fenvinor.androidtv.R
import app.fragment.args.BundleArgumentDelegate

open class FooterDialog : BaseCommonDialog(R.style.FullScreenDialogTheme) {

    private val footerLayoutRes = R.layout.dialog_default_footer
    private val footerTextId = R.id.dialogFooterText
    open var footer: String by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    /**
     * Repeats the base sections instead of calling super, so any change to the base order must be
     * copied here.
     */
    override fun inflateLayouts() {
        with(layoutInflater) {
            inflate(titleLayoutRes, rootLayout, true)
            inflate(bodyLayoutRes, rootLayout, true)
            inflate(buttonsLayoutRes, rootLayout, true)
            inflate(footerLayoutRes, rootLayout, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(footerTextId)?.text = footer
    }

}
