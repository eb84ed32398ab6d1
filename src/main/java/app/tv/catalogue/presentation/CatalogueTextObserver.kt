/*
 * Writes each observed value into the given TextView, casting it to CharSequence.
 */
package app.tv.catalogue.presentation

import android.widget.TextView
import androidx.lifecycle.Observer

class CatalogueTextObserver<T>(private val textView: TextView) : Observer<T> {
    override fun onChanged(t: T) { textView.text = t as CharSequence }
}
