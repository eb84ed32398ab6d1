package app.main.tv.observers;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link app.main.tv.observers.ActiveSubscriptionsLiveData}. */
public final class ActiveSubscriptionsLiveData__Factory implements Factory<ActiveSubscriptionsLiveData> {

  @Override
  public ActiveSubscriptionsLiveData createInstance(Scope scope) {
    return new ActiveSubscriptionsLiveData();
  }

  /** Singleton in the scope it is first asked from, so every reader sees the same value. */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
