/*
 * Shows a success dialog after accounts are merged, built on ImageDialog. It has one continue
 * button that dismisses the dialog, a done title, a description and a success image.
 */
package app.settings.mergeaccount.success

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.image.ImageDialog
import app.view.extensions.setViewMarginTop
import tv.fenvinor.androidtv.R

class MergeAccountSuccessFragment : ImageDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.global_continue) to { dismiss() }
        )

        title = getString(R.string.global_done_excl)
        applyTitle()

        description = getString(R.string.settings_merge_account_success_description)
        updateBodyText()

        this.view?.findViewById<ImageView>(R.id.dialogImageView)?.setImageResource(R.drawable.image_settings_dialog_success)
        // The title's top margin is set from the dp8 dimension, read as pixels from resources so
        // it follows screen density.
        view.findViewById<TextView>(titleTextId).setViewMarginTop(view.resources.getDimensionPixelSize(R.dimen.dp8))
    }

    companion object
}
