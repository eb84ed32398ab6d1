/*
 * Read-only player settings: optional pre-roll URL, user agent, position-save timeout.
 */
package player.config

data class PlayerConfig(
    val preRollUrl: String?,
    val userAgent: String,
    val playerPositionSaveTimeout: Long
) {
    companion object {
    }
}
