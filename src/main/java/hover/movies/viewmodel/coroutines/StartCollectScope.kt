package hover.movies.viewmodel.coroutines

/**
 * What StartCollectCoroutine reaches through: the action that collects a cell paginator.
 */
internal class StartCollectScope(@JvmField val action: StartCollectAction)
