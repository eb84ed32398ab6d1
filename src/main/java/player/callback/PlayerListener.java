/*
 * An empty interface: it declares no methods, so implementing it adds no obligations.
 */
package player.callback;

public interface PlayerListener {
}
