package ru.fenvinor.sdk.data.repository.preferences

import app.core.sdk.domain.datasource.MainPreferencesDataSource
import app.menu.repository.preferences.LegacyPreferencesRepository
import toothpick.InjectConstructor

/**
 * Exposes the main preferences as properties, each delegated to the matching data-source property.
 */
@InjectConstructor
class LegacyPreferencesRepositoryImpl(
    private val prefs: MainPreferencesDataSource
) : LegacyPreferencesRepository {

    override val channelsVersion: Long by prefs::channelsVersion

    override val defaultChannelId: String by prefs::defaultChannelId

    override val defaultChannelProgramIds: String by prefs::defaultChannelProgramIds

    override val blackListProgramIds: String by prefs::blackListProgramIds


    override val watchNextVersion: Long by prefs::watchNextVersion

    /**
     * The var properties write straight through to the preferences; the val ones are read-only
     * here.
     */
    override var watchNextMovieNextEpisode: Long by prefs::watchNextMovieNextEpisode

    override var watchNextSerialNextEpisode: Long by prefs::watchNextSerialNextEpisode

    /**
     * Unlike the other continue markers, this one is read-only here.
     */
    override val watchNextMovieContinue: Long by prefs::watchNextMovieContinue

    override var watchNextSerialContinue: Long by prefs::watchNextSerialContinue

    override var watchNextMultipartMovieContinue: Long by prefs::watchNextMultipartMovieContinue

}
