package hover.movies.viewmodel.coroutines

/**
 * What ObserveRowsCoroutine reaches through: the action that observes the rows pager.
 */
internal class ObserveRowsScope(@JvmField val action: ObserveRowsAction)
