/*
 * Empty marker interface; it declares no members for implementers.
 */
package app.player.behaviour;

public interface BehaviourTag {
}
