/*
 * Supplies KidsViewModel to Toothpick. createInstance pulls six bindings out of the scope: the
 * kids use case, element actions, event marker, Android Context, resource manager and error
 * converter. It passes them to the constructor in that order. All five flag methods return false,
 * so the view model is neither scoped nor kept as a singleton.
 */
package ru.fenvinor.feature.kids.tv.impl.presentation;

import android.content.Context;

import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.element.actions.ElementActions;
import app.analytics.EventMarker;
import app.core.resources.ResourceManager;

public final class KidsViewModel__Factory implements Factory<KidsViewModel> {
  @Override
  public KidsViewModel createInstance(Scope scope) {
    // getTargetScope returns the caller's scope, so each dependency comes from wherever the view
    // model is requested.
    Scope targetScope = getTargetScope(scope);
    KidsUseCase instance = targetScope.getInstance(KidsUseCase.class);
    ElementActions instance1 = targetScope.getInstance(ElementActions.class);
    EventMarker instance2 = targetScope.getInstance(EventMarker.class);
    Context instance3 = targetScope.getInstance(Context.class);
    ResourceManager instance4 = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter instance5 = targetScope.getInstance(AllErrorConverter.class);
    return new KidsViewModel(instance, instance1, instance2, instance3, instance4, instance5);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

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
}
