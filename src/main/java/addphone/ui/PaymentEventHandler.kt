/*
 * Observes resource updates for the add-phone success screen and renders them through the
 * fragment. A success carrying a subscription message sets the description, builds the result
 * buttons, binds the timeline periods when present and focuses the first button. An error is shown
 * through the shared error display, and other resource states are ignored.
 */
package addphone.ui

import x0.a.q.n.b.c.f.purchase.PromoContent.SubscriptionMessage
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.ui.error.display.ErrorDisplayUtils
import unnamed.ContinueClickListener
import unnamed.SettingsActionLambda

class PaymentEventHandler(val presenter: AddPhoneSuccessFragment) :
    Observer<Resource<*>> {

    override fun onChanged(value: Resource<*>) { when (value) {
        is Resource.Success<*> -> {
            // This cast throws if a success carries any other data type, so the observed source
            // must deliver only SubscriptionMessage on success.
            val content = (value.data as SubscriptionMessage)

            presenter.setDescriptionText(content.message)

            // Insertion order is the on-screen order: the optional watch button comes before the
            // close button, which is always added. The watch button's listener also receives this
            // list.
            val buttons = mutableListOf<Pair<String, () -> Unit>>()

            content.watchButton?.let { button ->
                buttons.add(button.title to ContinueClickListener(4, button, buttons, presenter, content))
            }
            buttons.add(content.closeButton.title to SettingsActionLambda(0, presenter, content))

            presenter.addResultButtons(*buttons.toTypedArray())
            content.subscriptionTimelinePeriods?.let {
                presenter.bindSubscriptionPeriods(it)
            }

            presenter.focusFirstButton()
        }
        is Resource.Error -> {
            ErrorDisplayUtils.displayError(presenter, value.throwable)
        }
        else -> Unit
    } }
}
