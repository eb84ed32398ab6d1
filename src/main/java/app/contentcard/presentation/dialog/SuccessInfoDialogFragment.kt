package app.contentcard.presentation.dialog

import android.os.Bundle
import android.view.View
import app.contentcard.presentation.ContentCardFragment
import app.feature.api.track.PlaybackElement
import app.fragment.args.argument
import app.fragment.args.serializableArgument
import app.ui.dialog.FooterDialog
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.R

/**
 * Shown on the content card after a purchase without a subscription product: a title, the
 * purchase description and one button that starts the bought element in the player.
 */
class SuccessInfoDialogFragment : FooterDialog() {

    private var elementId: String by argument()
    private var elementType: ElementType by serializableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.content_card_start_watch) to {
            // The dialog is a child of the content card, so the card's navigator opens the player.
            val card = requireParentFragment() as ContentCardFragment
            ContentCardFragment.viewModelOf(card).navigator
                .openPlayer(PlaybackElement.SubscriptionElement(elementId, elementType, false, null))
            dismiss()
        })
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            elementId: String,
            elementType: ElementType,
        ) = SuccessInfoDialogFragment().apply {
            this.title = title
            this.description = description
            this.elementId = elementId
            this.elementType = elementType
        }
    }
}
