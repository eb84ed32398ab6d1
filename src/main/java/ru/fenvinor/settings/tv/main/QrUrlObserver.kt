/*
 * Opens a new QR code dialog for every string it receives, hosted in the settings fragment's child
 * fragment manager.
 */
package ru.fenvinor.settings.tv.main

import androidx.lifecycle.Observer
import ru.fenvinor.settings.tv.main.qr.QrCodeDialogFragment

class QrUrlObserver<T>(private val fragment: SettingsMainFragment) : Observer<T> {
    override fun onChanged(value: T) {
        QrCodeDialogFragment(value as String).show(fragment.childFragmentManager)
    }
}
