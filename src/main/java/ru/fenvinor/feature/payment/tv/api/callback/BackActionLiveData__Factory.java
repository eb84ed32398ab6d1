/*
 * Gives Toothpick a fresh BackActionLiveData from its no-argument constructor. Because nothing is
 * cached here, each component that asks for one gets its own object.
 */
package ru.fenvinor.feature.payment.tv.api.callback;

import toothpick.Factory;
import toothpick.Scope;

public final class BackActionLiveData__Factory implements Factory<BackActionLiveData> {
  @Override
  public BackActionLiveData createInstance(Scope scope) {
    BackActionLiveData backActionLiveData = new BackActionLiveData(
    );
    return backActionLiveData;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, the injector does not share a single BackActionLiveData
   * across requests.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
