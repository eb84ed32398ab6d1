/*
 * Rewrites the support subtitle each time the observed number changes. It formats the number with
 * formatPhone and fills it, together with the view model's titleLazy, into the global_or string.
 */
package feature.settings.tv.support

import android.widget.TextView
import androidx.lifecycle.Observer
import app.image.loader.formatPhone as formatRusPhone
import ru.fenvinor.feature.settings.tv.presentation.support.SettingsSupportViewModel
import tv.fenvinor.androidtv.R

class SupportSubtitleObserver(
    private val viewModel: SettingsSupportViewModel,
    private val fragment: SupportFragment
) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.requireView().findViewById<TextView>(R.id.supportSubTitle)
            .also {
                val res = fragment.getString(R.string.global_or)
                val nb = value.formatRusPhone()
                // global_or serves as the format pattern, with the formatted number as the first
                // argument and titleLazy as the second. If the pattern has fewer placeholders,
                // String.format ignores the extra arguments.
                it.text = java.lang.String.format(res, nb, viewModel.titleLazy)
            }
    }
}
