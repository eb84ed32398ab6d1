/*
 * Builds and binds the action buttons and the property grid of a content card. createCardButtons
 * decides which buttons to show from the content's availability at a given position and its live
 * type. bindCardButtons turns that list into inflated button views inside a LinearLayout, keeping
 * each position's view id across rebinds through the id cache of the StableViewIdGenerator passed
 * in. bindCardProperties fills a fixed grid of four name/value slots.
 */
package dranetro.tv.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.catalogue.state.PlayableContent
import app.image.loader.getLongWatchTitle
import app.list.click.PositionClickListener
import app.core.resources.ResourceManager as Marker
import app.ui.text.setCompoundDrawablesDefaults
import app.ui.text.setTextOrGone
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.feature.draneTro.tv.utils.StableViewIdGenerator
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import ui.card.CardButton

/**
 * Only the first four pairs are shown and any further pairs are ignored; with three pairs, the
 * second-right slot gets null for both name and value.
 */
fun View.bindCardProperties(properties: List<Pair<String, String>>) {
    // An empty list hides the whole block, and the early return skips the view lookups.
    isVisible = properties.isNotEmpty()
    if (properties.isEmpty()) return

    listOf(
        findViewById<TextView>(R.id.draneTroFirstLeftName) to
                findViewById<TextView>(R.id.draneTroFirstLeftValue),
        findViewById<TextView>(R.id.draneTroFirstRightName) to
                findViewById<TextView>(R.id.draneTroFirstRightValue),
        findViewById<TextView>(R.id.draneTroSecondLeftName) to
                findViewById<TextView>(R.id.draneTroSecondLeftValue),
        findViewById<TextView>(R.id.draneTroSecondRightName) to
                findViewById<TextView>(R.id.draneTroSecondRightValue),
    ).forEachIndexed { index, (name, value) ->
        val property = properties.getOrNull(index)
        name.setTextOrGone(property?.first)
        value.setTextOrGone(property?.second)
    }
}

/**
 * Branch order matters: available content is checked first, then disallowed content, then live
 * content (no buttons), and otherwise a subscription action; a null liveType is treated as
 * UNKNOWN.
 */
fun PlayableContent.createCardButtons(
    resources: Marker,
    currentPosition: Long
): List<CardButton> =
    mutableListOf<CardButton>().apply {
        val liveType = this@createCardButtons.liveType ?: LiveContentType.UNKNOWN
        when {
            isAvailableAt(currentPosition) -> {
                // A null or empty title yields no buttons in this branch, so the restart button is
                // never added on its own.
                getLongWatchTitle(liveType, resources)
                    ?.takeIf { buttonTitle -> buttonTitle.isNotEmpty() }
                    ?.let { buttonTitle ->
                        add(CardButton.TypedButton(buttonTitle, this@createCardButtons, liveType))

                        // The restart button always follows the watch button, so it sits second in
                        // the list.
                        if (liveType.isRestartAvailable()) {
                            // resources must be a ResourceDataManager at every getString call in
                            // this function, or the cast throws ClassCastException.
                            add(
                                CardButton.TypedActionButton(
                                    (resources as ResourceDataManager).getString(R.string.sport_card_game_watch_from_beginning),
                                    this@createCardButtons,
                                    liveType
                                )
                            )
                        }
                    }
            }
            // Content that is not allowed at this position gets purchase-style buttons.
            !this@createCardButtons.isAllowedAt(currentPosition) -> {
                when {
                    // this content type also offers a short preview next to the purchase
                    liveType.ordinal == 9 -> {
                        add(
                            CardButton.SimpleButton(
                                (resources as ResourceDataManager).getString(R.string.global_buy_broadcast),
                                this@createCardButtons
                            )
                        )
                        // Typed as PREVIEW_SHORT, so bindCardButtons gives this button the icon
                        // layout and the play icon.
                        add(
                            CardButton.TypedButton(
                                (resources as ResourceDataManager).getString(R.string.sport_long_watch_preview_title),
                                this@createCardButtons,
                                LiveContentType.PREVIEW_SHORT
                            )
                        )
                    }
                    // This compares the property itself rather than the local value, so a null
                    // liveType does not match here and falls to the else branch with UNKNOWN.
                    this@createCardButtons.liveType == LiveContentType.UNKNOWN -> add(
                        CardButton.SimpleButton(
                            (resources as ResourceDataManager).getString(R.string.global_buy_broadcast),
                            this@createCardButtons
                        )
                    )
                    else -> add(
                        CardButton.SimpleButton(
                            getLongWatchTitle(liveType, resources) ?: "",
                            this@createCardButtons
                        )
                    )
                }
            }
            // Live content that is neither available nor disallowed gets an empty list, which
            // hides the button row.
            isLive() -> Unit
            else -> add(
                CardButton.ActionButton(
                    (resources as ResourceDataManager).getString(R.string.global_activate_subscription),
                    this@createCardButtons
                )
            )
        }
    }

/**
 * Rebuilds the button row from scratch on each call; the same StableViewIdGenerator must be passed
 * every time for the ids to stay stable.
 */
fun LinearLayout.bindCardButtons(cardButtons: List<CardButton>, buttonIds: StableViewIdGenerator, buttonClick: (CardButton) -> Unit) {
    // Drops the old listeners, each of which holds this layout and the previous button list,
    // before the views are removed.
    for (i in 0 until childCount) {
        getChildAt(i).setOnClickListener(null)
    }
    removeAllViews()

    isVisible = cardButtons.isNotEmpty()
    if (cardButtons.isEmpty()) return

    // Both sizes are read once per bind and are shared by the layout params and every click
    // listener.
    val marginEnd = resources.getDimensionPixelSize(R.dimen.dp8)
    val height = resources.getDimensionPixelSize(R.dimen.dp48)

    // Buttons are inflated without a parent, so the params passed to addView set their size:
    // content width, the dp48 height and the dp8 end margin.
    cardButtons.forEachIndexed { index, cardButton ->
        val layoutRes = if (cardButton is CardButton.TypedActionButton || cardButton is CardButton.TypedButton) {
            R.layout.button_big_icon
        } else {
            R.layout.button_big
        }
        (LayoutInflater.from(context).inflate(layoutRes, null, false) as OkkoButton).apply {
            // Ids are keyed by index, so the button at position 2 keeps the id generated on the
            // first bind.
            id = buttonIds.idsCache.getOrPut(index) { View.generateViewId() }
            text = cardButton.title
            setCompoundDrawablesDefaults(
                startDrawableRes = when (cardButton) {
                    is CardButton.TypedButton -> R.drawable.icon_play_rounded_big_32
                    is CardButton.TypedActionButton -> R.drawable.icon_to_start_24
                    else -> 0
                }
            )
            // The listener receives the position, the layout, the id cache, the full list and the
            // sizes.
            setOnClickListener(
                PositionClickListener(index, this@bindCardButtons, buttonIds, buttonClick, cardButtons, height, marginEnd)
            )
        }.also { button ->
            addView(
                button,
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply { this.marginEnd = marginEnd }
            )
        }
    }
}
