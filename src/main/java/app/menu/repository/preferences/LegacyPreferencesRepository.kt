package app.menu.repository.preferences

/** Preferences of the TV home-screen channels and the watch-next row. */
interface LegacyPreferencesRepository {

    var channelsVersion: Long

    var defaultChannelId: Long

    var defaultChannelProgramIds: List<Long>

    var blackListProgramIds: List<String>

    var watchNextVersion: Long

    var watchNextMovieNextEpisode: Long

    var watchNextSerialNextEpisode: Long

    var watchNextMovieContinue: Long

    var watchNextSerialContinue: Long

    var watchNextMultipartMovieContinue: Long
}
