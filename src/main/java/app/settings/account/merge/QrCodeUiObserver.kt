/*
 * Pushes each QrCodeUi value into the connect-devices fragment's view, setting the helper text and
 * loading the QR image with rounded corners from its URL.
 */
package app.settings.account.merge

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.image.loader.loadImageWithCorner
import app.settings.mergeaccount.model.QrCodeUi
import tv.fenvinor.androidtv.R

class QrCodeUiObserver<T : Any?>(val fragment: SettingsQrCodeConnectDevicesFragment) :
    Observer<T> {
    override fun onChanged(it: T) {
        // Whatever T is, each value must be a QrCodeUi, or this cast throws.
        val state = it as QrCodeUi
        fragment.requireView().findViewById<TextView>(R.id.settingsQrCodeConnectDevicesHelperThreeText).text = state.thirdText
        fragment.requireView().findViewById<ImageView>(R.id.settingsQrCodeConnectDevicesQrImageView).loadImageWithCorner(state.qrCodeUrl)
    }
}
