package app.menu.repository.preferences

/** Preferences of the TV home-screen channels and the watch-next row. */
interface LegacyPreferencesRepository {

    val channelsVersion: Long

    val defaultChannelId: String

    val defaultChannelProgramIds: String

    val blackListProgramIds: String

    val watchNextVersion: Long

    var watchNextMovieNextEpisode: Long

    var watchNextSerialNextEpisode: Long

    val watchNextMovieContinue: Long

    var watchNextSerialContinue: Long

    var watchNextMultipartMovieContinue: Long
}
