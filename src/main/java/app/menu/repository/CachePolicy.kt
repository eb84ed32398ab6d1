package app.menu.repository

/** Where a collection page is read from: the stored copy or the server. */
enum class CachePolicy {
    LOCAL,
    REMOTE,
}
