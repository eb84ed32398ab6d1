/*
 * Keeps a set of program ids, stored in legacyPreferencesRepository, in step with channels reached
 * through channelsRepository. When playback is reported, addToWatchNext uses the progress and the
 * next element to decide between two paths: retire the stored continue entries and store a
 * next-episode entry, or replace a continue entry with the current position. Each stored slot
 * holds one id, and only a value above zero counts as an entry; an old id is passed to
 * channelsManager.markWatched before it is replaced or cleared. updateDefaultChannel rebuilds a
 * separate default channel from recommendations and skips ids that removePreviewElementByApp has
 * black-listed. migrateChannels and clearPlaybackOnce each do their work once, guarded by version
 * counters stored in preferences.
 */
package ru.fenvinor.sdk.domain.usecase.channels

import app.menu.repository.ChannelsRepository
import app.menu.repository.ElementsRepository
import app.menu.repository.preferences.LegacyPreferencesRepository
import app.menu.repository.preferences.SubscriptionStatusRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementReleaseType
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor; it keeps no state of its own, because every
 * persistent value lives in the preferences repositories.
 */
@InjectConstructor
class ChannelsUseCase(
    private val channelsRepository: ChannelsRepository,
    private val elementsRepository: ElementsRepository,
    private val legacyPreferencesRepository: LegacyPreferencesRepository,
    private val globalPreferencesRepository: SubscriptionStatusRepository
) {

    suspend fun addToWatchNext(
        elementId: String,
        playbackPosition: Long,
        duration: Long
    ) {
        // An id the repository cannot resolve leaves every stored slot unchanged.
        val element = elementsRepository.getElementByElationId(elementId) ?: return
        val parentType = element.parent?.element?.type

        // The && binds tighter than ||, so the element counts as watched if it is flagged watched
        // or more than 90% was played; 950/1000 = 0.95 counts, 900/1000 = 0.9 does not, and a zero
        // duration skips the division so only the flag decides.
        val isParentWatched = element.isWatched || duration > 0 &&
                playbackPosition.toFloat() / duration > 0.9f
        val nextElement = elementsRepository.getNextElement(elementId)
        // The flow moves on only when a next element exists, is a release and is purchased
        // according to the long value from SubscriptionStatusRepository; a watched element without
        // such a successor falls through both branches and changes nothing.
        val isParentPurchased = nextElement != null &&
                nextElement.releaseType == ElementReleaseType.RELEASE &&
                nextElement.isPurchased(globalPreferencesRepository.getLongValue())
        //proceed only if watched and purchased
        if (isParentWatched && isParentPurchased) {
            // A continue entry is retired only when getSubtitle maps its id back to this very
            // element, so finishing one part leaves a continue entry that belongs to another
            // element in place.
            if (parentType == ElementType.MP_MOVIE) legacyPreferencesRepository.watchNextMultipartMovieContinue.takeIf { it > 0L }?.let { id ->
                channelsRepository.getSubtitle(id)?.let { channelElementId ->
                    if (element.id == channelElementId) {
                        channelsRepository.channelsManager.markWatched(id)
                        legacyPreferencesRepository.watchNextMultipartMovieContinue = 0L
                    }
                }
            }
            if (parentType == ElementType.SEASON) legacyPreferencesRepository.watchNextSerialContinue.takeIf { it > 0L }?.let { id ->
                channelsRepository.getSubtitle(id)?.let { channelElementId ->
                    if (element.id == channelElementId) {
                        channelsRepository.channelsManager.markWatched(id)
                        legacyPreferencesRepository.watchNextSerialContinue = 0L
                    }
                }
            }
            //next
            when (parentType?.ordinal) {
                // Branches match the parent type by enum ordinal, and a null parent type matches
                // none; ordinal 1 uses the movie next-episode slot and ordinal 12 the serial one,
                // where the old entry is marked watched and then replaced by the id
                // getWatchedPosition returns for the next element.
                1 ->
                    nextElement?.let { next ->
                        legacyPreferencesRepository.watchNextMovieNextEpisode.takeIf { it > 0L }?.let { id ->
                            channelsRepository.channelsManager.markWatched(id)
                        }
                        legacyPreferencesRepository.watchNextMovieNextEpisode =
                            channelsRepository.getWatchedPosition(next)
                    }

                12 ->
                    nextElement?.let { next ->
                        legacyPreferencesRepository.watchNextSerialNextEpisode.takeIf { it > 0L }?.let { id ->
                            channelsRepository.channelsManager.markWatched(id)
                        }
                        legacyPreferencesRepository.watchNextSerialNextEpisode =
                            channelsRepository.getWatchedPosition(next)
                    }
            }
        } else if (!isParentWatched) {
            //not watched yet
            if (parentType == ElementType.MP_MOVIE) legacyPreferencesRepository.watchNextMovieNextEpisode.takeIf { it > 0L }?.let { id ->
                channelsRepository.getSubtitle(id)?.let { channelElementId ->
                    if (element.id == channelElementId) {
                        // Progress is below the threshold, so a next-episode entry that
                        // getSubtitle maps to this element is withdrawn and its slot reset to
                        // zero.
                        channelsRepository.channelsManager.markWatched(id)
                        legacyPreferencesRepository.watchNextMovieNextEpisode = 0L
                    }
                }
            }
            if (parentType == ElementType.SEASON) legacyPreferencesRepository.watchNextSerialNextEpisode.takeIf { it > 0L }?.let { id ->
                channelsRepository.getSubtitle(id)?.let { channelElementId ->
                    if (element.id == channelElementId) {
                        channelsRepository.channelsManager.markWatched(id)
                        legacyPreferencesRepository.watchNextSerialNextEpisode = 0L
                    }
                }
            }
            //current
            when (element.type.ordinal) {
                // Matched by the element's own ordinal: 13 stores a continue position in the
                // serial or multipart slot depending on the parent type, with no slot for other
                // parents; 0 uses the movie slot; any other ordinal stores nothing.
                13 ->
                    if (parentType == ElementType.SEASON) {
                        legacyPreferencesRepository.watchNextSerialContinue.takeIf { it > 0L }?.let { id ->
                            channelsRepository.channelsManager.markWatched(id)
                        }
                        // The previous entry is marked watched first so the channel never keeps
                        // two continue programs from one slot.
                        legacyPreferencesRepository.watchNextSerialContinue =
                            channelsRepository.getPosition(element, playbackPosition.toInt(), duration.toInt())
                    } else if (parentType == ElementType.MP_MOVIE) {
                        legacyPreferencesRepository.watchNextMultipartMovieContinue.takeIf { it > 0L }?.let { id ->
                            channelsRepository.channelsManager.markWatched(id)
                        }
                        legacyPreferencesRepository.watchNextMultipartMovieContinue =
                            channelsRepository.getPosition(element, playbackPosition.toInt(), duration.toInt())
                    }

                0 -> {
                    legacyPreferencesRepository.watchNextMovieContinue.takeIf { it > 0L }?.let { id ->
                        channelsRepository.channelsManager.markWatched(id)
                    }
                    legacyPreferencesRepository.watchNextMovieContinue =
                        channelsRepository.getPosition(element, playbackPosition.toInt(), duration.toInt())
                }
            }
        }
    }

    /**
     * Empties all five slots; each slot with an id above zero is marked watched and then set to 0,
     * and slots already at zero are skipped.
     */
    fun clearPlaybackProgress() {
        legacyPreferencesRepository.watchNextMovieNextEpisode.takeIf { it > 0L }?.let { id ->
            channelsRepository.channelsManager.markWatched(id)
            legacyPreferencesRepository.watchNextMovieNextEpisode = 0L
        }
        legacyPreferencesRepository.watchNextSerialNextEpisode.takeIf { it > 0L }?.let { id ->
            channelsRepository.channelsManager.markWatched(id)
            legacyPreferencesRepository.watchNextSerialNextEpisode = 0L
        }
        legacyPreferencesRepository.watchNextMovieContinue.takeIf { it > 0L }?.let { id ->
            channelsRepository.channelsManager.markWatched(id)
            legacyPreferencesRepository.watchNextMovieContinue = 0L
        }
        legacyPreferencesRepository.watchNextSerialContinue.takeIf { it > 0L }?.let { id ->
            channelsRepository.channelsManager.markWatched(id)
            legacyPreferencesRepository.watchNextSerialContinue = 0L
        }
        legacyPreferencesRepository.watchNextMultipartMovieContinue.takeIf { it > 0L }?.let { id ->
            channelsRepository.channelsManager.markWatched(id)
            legacyPreferencesRepository.watchNextMultipartMovieContinue = 0L
        }
    }

    /** After a purchase: with [startReload] the default channel is filled anew from the recommendations. */
    suspend fun setListAutomaticalUpdate(startReload: Boolean) {
        // With false nothing happens.
        if (startReload) updateDefaultChannel()
    }

    /**
     * Empty emissions are skipped and each non-empty list rebuilds the channel; the empty catch
     * swallows any exception from loading or rebuilding and ends collection, so the caller never
     * sees a failure.
     */
    suspend fun updateDefaultChannel() {
        elementsRepository.loadRecommendations()
            .filterNot { it.isEmpty() }
            .onEach(::updateDefaultChannel)
            .catch { }
            .collect()
    }

    private suspend fun updateDefaultChannel(elements: List<ElementResponse>) {
        // The programs from the last rebuild are removed first, so the channel ends up with only
        // the new list.
        channelsRepository.removeElements(legacyPreferencesRepository.defaultChannelProgramIds)
        //get previous elementId
        var elementId = legacyPreferencesRepository.defaultChannelId
        // 0 means no channel id is stored yet; the id is then taken from channelsManager and
        // saved, so later rebuilds reuse the same channel.
        if (elementId == 0L) {
            elementId = channelsRepository.channelsManager.getCurrentElementId()
            legacyPreferencesRepository.defaultChannelId = elementId
        }
        //fetch new items list
        val addedIds = mutableListOf<Long>()
        // Only movies, serials and multipart movies that are not black-listed are added;
        // setWatchedPosition results of zero or below are not recorded.
        try {
            elements
                .filter { element -> element.id !in legacyPreferencesRepository.blackListProgramIds }
                .filter { element -> element.type == ElementType.MOVIE ||
                        element.type == ElementType.SERIAL ||
                        element.type == ElementType.MP_MOVIE
                }
                .forEach { newElement ->
                    channelsRepository.channelsManager
                        .setWatchedPosition(elementId, newElement)
                        .takeIf { it > 0 }
                        ?.let { addedIds += it }
                }
        } finally {
            // Runs even if the loop throws partway, so the ids that were already added are saved
            // and the next rebuild can remove them.
            legacyPreferencesRepository.defaultChannelProgramIds = addedIds
        }
    }

    /**
     * The user removed a preview program from the default channel: its element is black-listed so
     * later updates do not add it again, and the program id is dropped from the stored ones.
     */
    fun removePreviewElementByApp(programId: Long) {
        // When getTitle finds no element for the program, nothing is black-listed and only the
        // program id is dropped.
        channelsRepository.getTitle(programId)?.let { elementId ->
            legacyPreferencesRepository.blackListProgramIds = legacyPreferencesRepository.blackListProgramIds + elementId
        }
        legacyPreferencesRepository.defaultChannelProgramIds = legacyPreferencesRepository.defaultChannelProgramIds - programId
    }

    fun migrateChannels() {
        // The version is written last, so a call that fails before that point does the migration
        // again next time.
        if (legacyPreferencesRepository.channelsVersion >= 1L) return //no migration needed
        channelsRepository.removeElements(legacyPreferencesRepository.defaultChannelProgramIds)
        // A stored default channel id above zero is passed to markUnwatched; zero means no channel
        // was ever stored.
        legacyPreferencesRepository.defaultChannelId.takeIf { it > 0L }?.let {
            channelsRepository.channelsManager.markUnwatched(it)
        }
        legacyPreferencesRepository.channelsVersion = 1
    }

    fun clearPlaybackOnce() {
        // Same guard as migrateChannels: the version is set only after clearPlaybackProgress
        // returns, so later calls skip the clearing.
        if (legacyPreferencesRepository.watchNextVersion >= 1L) return
        clearPlaybackProgress()
        legacyPreferencesRepository.watchNextVersion = 1
    }

    companion object

}
