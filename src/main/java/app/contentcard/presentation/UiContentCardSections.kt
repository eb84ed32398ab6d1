package app.contentcard.presentation

import app.payment.success.model.tabs.CollectionsScreenItem
import app.payment.success.model.tabs.ContentInfo
import app.payment.success.model.tabs.DescriptionEventChannelScreenItem
import app.payment.success.model.tabs.DescriptionScreenItem
import app.payment.success.model.tabs.RolesScreenItem
import app.payment.success.model.tabs.SimilarMoviesScreenItem
import app.payment.success.model.tabs.UiContentCard

/*
 * The content card's sections under the names of the side navigation, in its order: the main
 * section, about (event or channel), episodes, plot, similar, collections, roles.
 */

/** The main section: the about panel of the film, event or channel. */
val UiContentCard.content: ContentInfo get() = mainScreenItem

/** The description of an event or a channel. */
val UiContentCard.about: DescriptionEventChannelScreenItem? get() = descriptionEventChannelScreenItem

/** The film's description. */
val UiContentCard.plot: DescriptionScreenItem? get() = descriptionScreenItem

val UiContentCard.similar: SimilarMoviesScreenItem? get() = similarMoviesScreenItem

val UiContentCard.collections: CollectionsScreenItem? get() = collectionsScreenItem

val UiContentCard.roles: RolesScreenItem? get() = rolesScreenItem

/** The episode's id, as the card's opened element is matched against it. */
val app.tv.episode.EpisodeItem.episodeId: String get() = id
