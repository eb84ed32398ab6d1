/*
 * Creates an ApmApiClientFactory for Toothpick, handing its constructor the List bound in the
 * requesting scope; every flag is false, so a new instance is made on each request.
 */
package ru.fenvinor.sdk.data.network.clients;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

public final class ApmApiClientFactory__Factory implements Factory<ApmApiClientFactory> {
  @Override
  public ApmApiClientFactory createInstance(Scope scope) {
    // The lookup key is the raw List class, so the constructor receives whatever List the scope
    // binds under that key, with no element type checked here.
    List logInterceptors = getTargetScope(scope).getInstance(List.class);
    return new ApmApiClientFactory(logInterceptors);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
