/*
 * Creates an AccessAgeDelegate from the GetAccessAgeUseCase bound in the requesting scope. The
 * player view models and view model factories in this document ask their scope for this delegate,
 * so this factory can supply it to them.
 */
package ru.fenvinor.feature.player.common.presentation.delegates.accessage;

import ru.fenvinor.sdk.domain.usecase.GetAccessAgeUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AccessAgeDelegate__Factory implements Factory<AccessAgeDelegate> {

  @Override
  @SuppressWarnings("unchecked")
  public AccessAgeDelegate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local is named ageRelatedTypes but holds the GetAccessAgeUseCase instance, which is the
    // only constructor argument.
    GetAccessAgeUseCase ageRelatedTypes = targetScope.getInstance(GetAccessAgeUseCase.class);
    AccessAgeDelegate accessAgeDelegate = new AccessAgeDelegate(ageRelatedTypes
    );
    return accessAgeDelegate;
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
