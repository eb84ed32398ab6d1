/*
 * Runs as a no-argument callback on a PromocodeInfoFragment held in capturedRef, whose parent
 * fragment must be a PromocodeDialog or a ClassCastException follows. With switchIndex 0 it opens
 * the player for the fragment's element before closing both screens. With switchIndex 1 it only
 * closes them.
 */
package unnamed

import app.feature.api.track.PlaybackElement
import ru.app.feature.common.tv.settings.callback.EnterPromocodeListener
import app.settings.tv.binding.SettingsFeature
import app.promocode.dialog.PromocodeDialog
import ru.app.feature.settings.tv.presentation.payments.promocode.PromocodeInfoFragment

class PromocodeDialogLambda(
    private val switchIndex: Int,
    private val capturedRef: Any
) : Function0<Unit> {
    override fun invoke() {
        if (switchIndex != 0) {
            // Only indexes 0 and 1 are handled, and any other value throws NullPointerException.
            if (switchIndex != 1) throw NullPointerException()
            ((capturedRef as PromocodeInfoFragment).parentFragment as EnterPromocodeListener as PromocodeDialog)
                .closeScreen(false, false)
            (capturedRef as PromocodeInfoFragment).closeScreen(false, false)
            return
        }

        val listener = (capturedRef as PromocodeInfoFragment).parentFragment as EnterPromocodeListener
        val elementId = (capturedRef as PromocodeInfoFragment).elementId
        val elementType = (capturedRef as PromocodeInfoFragment).elementType
        val promoDialog = listener as PromocodeDialog

        val settingsFeature = promoDialog.viewModel.dependencies as SettingsFeature

        val playerNav = settingsFeature.sharedStateLazy.get().playerNavigation
        val playbackElement = PlaybackElement(elementId, elementType, false, null)

        // The player screen is pushed first, and only then are the parent dialog and the fragment
        // itself closed, in that order.
        playerNav.router.showScreen(playerNav.makePlayerScreen(playbackElement))

        promoDialog.closeScreen(false, false)
        (capturedRef as PromocodeInfoFragment).closeScreen(false, false)
    }
}
