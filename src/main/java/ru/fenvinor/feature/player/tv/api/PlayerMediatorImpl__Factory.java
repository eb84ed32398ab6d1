/*
 * Creates a PlayerMediatorImpl through its no-argument constructor, with every annotation flag
 * returning false.
 */
package ru.fenvinor.feature.player.tv.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PlayerMediatorImpl__Factory implements Factory<PlayerMediatorImpl> {

  @Override
  @SuppressWarnings("unchecked")
  public PlayerMediatorImpl createInstance(Scope scope) {
    // No dependency is looked up, so the scope argument goes unused and getTargetScope is not
    // consulted here.
    PlayerMediatorImpl playerMediatorImpl = new PlayerMediatorImpl();
    return playerMediatorImpl;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
  return false;
}

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
