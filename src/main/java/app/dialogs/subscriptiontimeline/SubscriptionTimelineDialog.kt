/*
 * Full-screen dialog that explains a subscription timeline with a description text, a view of
 * payment periods with the first payment date, and a row of buttons built in code. The layout is
 * inflated in onCreateView, and the window is stretched in onStart. The description is kept in the
 * fragment arguments and applied in onViewCreated. addButtons, bindSubscriptionPeriods and
 * focusFirstButton all find views through requireView, so callers may use them only after the view
 * has been created.
 */
package app.dialogs.subscriptiontimeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import subscription.timeline.model.SubscriptionTimelinePeriods
import app.fragment.args.argument
import ui.dialog.KeyHandlingDialogFragment
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.widget.SubscriptionTimelineView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

/**
 * setStyle applies themeId in onCreate, before the dialog is built.
 */
open class SubscriptionTimelineDialog(
    @StyleRes private val themeId: Int = R.style.FullScreenDialogTheme
) : KeyHandlingDialogFragment() {

    private var description: String by argument()

    protected fun addButtons(vararg buttons: Pair<String, () -> Unit>) {
        // Each pair gives a button label and its click action. Buttons are appended to the row in
        // argument order.
        buttons.forEachIndexed { position, (title, onClick) ->
            val context = requireContext()
            // The style is passed both through a themed context and as the default style resource.
            val button = OkkoButton(
                ContextThemeWrapper(context, R.style.Button_Big), null, R.style.Button_Big
            )
            button.text = title
            button.setOnClickListener {
                onClick()
            }
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only buttons after the first get a left margin, so three buttons have two gaps.
            if (position != 0) {
                layoutParams.setMargins(
                    context.resources.getDimension(R.dimen.dialog_button_margin).toInt(), 0, 0, 0
                )
            }
            button.layoutParams = layoutParams
            button.tag = title

            // requireView throws if this is called before the view has been created.
            requireView()
                .findViewById<LinearLayout>(R.id.dialogSubscriptionTimelineButtonsRoot)
                .addView(button)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_subscription_timeline, container, false)
    }

    override fun onStart() {
        super.onStart()
        // setLayout makes the dialog window fill the screen. The window is available here because
        // the dialog has already been created.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This applies the stored description, including one restored from arguments after
        // recreation.
        updateDescription()
    }

    /**
     * Throws if called before the view exists, so setDescriptionText calls it only once the
     * view exists.
     */
    private fun updateDescription() = requireView()
        .findViewById<TextView>(R.id.dialogSubscriptionTimelineDescription)
        .also { it.text = description }

    /**
     * Stores the text as an argument so it is restored on recreation, then updates the view at
     * once if it exists.
     */
    fun setDescriptionText(description: String) {
        this.description = description
        if (view != null) updateDescription()
    }


    fun bindSubscriptionPeriods(subscriptionTimelinePeriods: SubscriptionTimelinePeriods) {
        // The paid-period details show only if some period is not free. An empty period list
        // counts as all free and hides them.
        val isPaidPeriod = subscriptionTimelinePeriods.periods.any { !it.isFree }
        val visibility = if (isPaidPeriod) View.VISIBLE else View.GONE

        requireView()
            .findViewById<View>(R.id.dialogSubscriptionTimelineDivider)
            .visibility = visibility
        requireView()
            .findViewById<TextView>(R.id.dialogSubscriptionTimelineFirstPay)
            .visibility = visibility
        requireView()
            .findViewById<TextView>(R.id.dialogSubscriptionTimelineFirstPayDescription)
            .visibility = visibility
        requireView()
            .findViewById<SubscriptionTimelineView>(R.id.dialogSubscriptionTimelinePeriods)
            .visibility = visibility


        requireView()
            .findViewById<TextView>(R.id.dialogSubscriptionTimelineFirstPay)
            .also { it.text = subscriptionTimelinePeriods.firstPurchaseDate }

        requireView()
            .findViewById<SubscriptionTimelineView>(R.id.dialogSubscriptionTimelinePeriods)
            .periods = subscriptionTimelinePeriods.periods
    }

    /**
     * Focus moves to the first added button. Nothing happens when no buttons were added.
     */
    fun focusFirstButton() = requireView()
        .findViewById<LinearLayout>(R.id.dialogSubscriptionTimelineButtonsRoot)
        .children
        .firstOrNull()
        ?.requestFocus()

}
