/*
 * An interface with no members, so implementing it requires no code.
 */
package app.recycler.listener;

public interface ViewHolderListener {
}
