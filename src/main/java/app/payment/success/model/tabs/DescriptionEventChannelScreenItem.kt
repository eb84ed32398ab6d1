/*
 * Carries the texts, image URL, button label and click action for an event or channel description;
 * only the subtitle and the click action may be null.
 */
package app.payment.success.model.tabs

import app.about.panel.AboutState

data class DescriptionEventChannelScreenItem(
    val screenTitle: String,
    val description: String,
    val imageUrl: String,
    val elementTitle: String,
    val elementSubtitle: String?,
    val buttonText: String,
    val clickAction: AboutState.ClickAction?,
)
