package hover.movies.view

/**
 * The fragment whose rails RailScrollRunnable scrolls or focuses when it runs.
 */
class RowsHolder(@JvmField val fragment: HoverMoviesFragment)
