package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker
import subscription.model.Subscription

import ru.fenvinor.core.providers.resources.ResourceDataManager

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class ConvertToEpisodes(
    private val resources: Marker,
) {
    /**
     * Strings are cached per instance after first use; a failed ResourceDataManager cast throws at
     * that first use.
     */
    private val seasonLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_season) }
    private val episodeCountLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_count) }
    private val titleLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_title) }
    private val subtitleLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_description) }
    private val durationLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_duration) }
    private val prefixLazy = lazy { (resources as ResourceDataManager).getString(R.string.included_in_comma) }
    private val includedFormatLazy = lazy { (resources as ResourceDataManager).getString(R.string.template_subscription_in_chip) }

    // Lists at most two subscriptions; the plural prefix counts all of them
    fun formatIncludedInSubscriptions(subscriptions: List<Subscription>): String {
        // At most two names are listed, but count below uses the full size, so five subscriptions
        // pick the plural form for 5 while showing two names.
        val shownSubscriptions = subscriptions.take(2)
        val prefix = prefixLazy.value
        val count = subscriptions.size
        // An empty list still returns the plural prefix for zero, since joinToString always emits
        // the prefix.
        return shownSubscriptions.joinToString(
            separator = prefix,
            prefix = (resources as ResourceDataManager).getQuantityString(
                R.plurals.content_card_included_in_subscriptions,
                count,
            ),
        ) {
            // Each name fills the chip template through String.format, so the template needs
            // exactly one matching placeholder.
            includedFormatLazy.value.format(it.name)
        }
    }

    companion object
}
