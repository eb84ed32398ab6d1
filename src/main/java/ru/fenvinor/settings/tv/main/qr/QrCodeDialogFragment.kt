/*
 * Shows a dialog with a QR code image loaded from a URL, a support footer and a button that
 * dismisses it. The URL is held in a bundle-backed argument delegate that the companion factory
 * sets before the dialog is shown. The footer text comes separately from the QR view model: its
 * pair fills the two placeholders of the support string.
 */
package ru.fenvinor.settings.tv.main.qr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.image.loader.loadImageWithDrawable
import ru.fenvinor.feature.settings.tv.presentation.main.qr.QrCodeViewModel
import ui.dialog.KeyHandlingDialogFragment
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import app.di.AppScopes

class QrCodeDialogFragment : KeyHandlingDialogFragment() {

    private lateinit var viewModel: QrCodeViewModel

    /**
     * This is read and written through BundleGetter and BundleSetter, and it must be set before
     * onViewCreated reads it for the image.
     */
    private var url by BundleArgumentDelegate<String>(BundleGetter, BundleSetter)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(QrCodeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate, so that
        // the theme applies to the dialog.
        setStyle(STYLE_NORMAL, R.style.QrDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_install_app_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image = requireView().findViewById<ImageView>(R.id.dialogSettingsQrCodeImage)
        image.loadImageWithDrawable(url, null)

        val dismiss = requireView().findViewById<OkkoButton>(R.id.dialogSettingsQrCodeDismiss)
        dismiss.setOnClickListener {
            dismiss()
        }

        viewModel.qrCodeData.observe(
            viewLifecycleOwner,
            Observer { model ->
                val footer = requireView().findViewById<TextView>(R.id.dialogSettingsQrCodeFooter)
                // model.first and model.second fill the format arguments of global_support_text,
                // in that order.
                footer.text = String.format(
                    getString(R.string.global_support_text),
                    model.first,
                    model.second
                )
            }
        )
    }

    companion object {

        /**
         * This lets callers write QrCodeDialogFragment(url) while the class keeps the no-argument
         * constructor that fragments need for recreation.
         */
        operator fun invoke(url: String): QrCodeDialogFragment =
            QrCodeDialogFragment().apply { this.url = url }
    }
}
