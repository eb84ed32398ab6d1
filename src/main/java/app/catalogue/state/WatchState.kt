package app.catalogue.state

/**
 * Состояние просмотра
 * @param endDate таймчек окончания просмотра.
 * @param startDate таймчек начала просмотра трансляции.
 */
sealed class WatchState {

    /**
     * Finished keeps only the end timestamp; Continues and NotStarted keep only the start
     * timestamp.
     */
    data class Finished(val endDate: Long) : WatchState()
    data class Continues(val startDate: Long) : WatchState()
    data class NotStarted(val startDate: Long) : WatchState()
}
