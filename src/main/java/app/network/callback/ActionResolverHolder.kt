/*
 * Holds one eagerly created instance of each of the four card resolvers.
 */
package app.network.callback

class ActionResolverHolder {
    val watchResolver = WatchActionResolver()
    val svodResolver = SvodActionResolver()
    val tvodResolver = TvodActionResolver()
    val liveResolver = LiveActionResolver()
}
