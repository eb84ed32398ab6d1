package unnamed

import addphone.ui.AddPhoneSuccessFragment
import app.activation.phone.LiveContentCache
import app.activation.phone.LiveContentState
import app.di.AppScopes
import x0.a.q.n.b.c.f.purchase.PromoContent

/**
 * Click callback of the add-phone success dialog, selected by actionType like
 * [SettingsActionLambda]. Action 4 is the watch button: the content it names is reported to the
 * live content cache of the TV scope (the sport tab opens it from there) and the dialog closes.
 * Any other actionType throws NullPointerException.
 */
class ContinueClickListener(
    private val actionType: Int,
    private val button: Any?,
    private val buttons: Any?,
    private val screen: Any?,
    private val ctx: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            4 -> {
                val watchButton = button as PromoContent.WatchButton
                AppScopes.TV_SCOPE.getScope().getInstance(LiveContentCache::class.java).offer(
                    LiveContentState.LiveContentSelected(watchButton.elementToWatch, watchButton.liveContentType)
                )
                (screen as AddPhoneSuccessFragment).dismiss()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
