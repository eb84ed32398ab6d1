/*
 * Holds optional primary and secondary player setups; both start null.
 */
package player.failover

import player.setup.PlayerSetup

internal class SourcePair {
    var primarySetup: PlayerSetup? = null
    var secondarySetup: PlayerSetup? = null
}
