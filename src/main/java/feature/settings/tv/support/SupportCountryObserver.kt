/*
 * Mirrors each emitted CountryCode into the selector view by setting the selector's selected
 * property to the code's number, so the selector follows the observed country state.
 */
package feature.settings.tv.support

import androidx.lifecycle.Observer
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView
import app.content.card2.CountryCode

class SupportCountryObserver(
    private val selector: FieldAndValuesSelectorView
) : Observer<CountryCode> {
    override fun onChanged(value: CountryCode) {
        selector.selected = value.number
    }
}
