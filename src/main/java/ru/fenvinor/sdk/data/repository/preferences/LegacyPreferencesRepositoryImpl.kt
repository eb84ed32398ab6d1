/*
 * Maps each read-write property of LegacyPreferencesRepository onto the matching ChannelPrefs
 * property through property-reference delegation. Every get and set goes straight to prefs, with
 * no caching.
 */
package ru.fenvinor.sdk.data.repository.preferences

import x0.a.r.c.prefs.ChannelPrefs as MainPreferencesDataSource
import app.menu.repository.preferences.LegacyPreferencesRepository
import toothpick.InjectConstructor

@InjectConstructor
class LegacyPreferencesRepositoryImpl(
    private val prefs: MainPreferencesDataSource
) : LegacyPreferencesRepository {

    /**
     * A var delegated to a mutable property reference forwards setValue as well, so assigning here
     * writes through to prefs.
     */
    override var channelsVersion: Long by prefs::channelsVersion

    override var defaultChannelId: Long by prefs::defaultChannelId

    override var defaultChannelProgramIds: List<Long> by prefs::defaultChannelProgramIds

    override var blackListProgramIds: List<String> by prefs::blackListProgramIds


    /**
     * The watchNext values below follow the same pattern, and this class adds no checks or
     * defaults of its own.
     */
    override var watchNextVersion: Long by prefs::watchNextVersion

    override var watchNextMovieNextEpisode: Long by prefs::watchNextMovieNextEpisode

    override var watchNextSerialNextEpisode: Long by prefs::watchNextSerialNextEpisode

    override var watchNextMovieContinue: Long by prefs::watchNextMovieContinue

    override var watchNextSerialContinue: Long by prefs::watchNextSerialContinue

    override var watchNextMultipartMovieContinue: Long by prefs::watchNextMultipartMovieContinue

}
