package app.dialogs.error

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.dialogs.image.ImageDialog
import app.fragment.args.argumentOrNull
import app.ui.error.api.ErrorAction
import tv.fenvinor.androidtv.R

/**
 * The error dialog of screens that can repeat their request (they implement [ErrorAction]): an
 * image, the title, the description with the error code under it, and a repeat button that hands
 * the retry to the screen.
 */
class GeneralErrorDialog : ImageDialog() {

    private var errorCode: String? by argumentOrNull()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorCode?.let { code ->
            view.findViewById<TextView>(bodyTextId)?.text =
                "$description\n$code"
        }
        addButtons(getString(R.string.global_repeat) to {
            dismiss()
            (parentFragment as? ErrorAction)?.performAction()
        })
    }

    companion object {
        fun newInstance(@DrawableRes imageRes: Int, title: String, description: String, errorCode: String?): GeneralErrorDialog =
            GeneralErrorDialog().apply {
                setIconRes(imageRes)
                this.title = title
                this.description = description
                this.errorCode = errorCode
            }
    }
}
