/*
 * Creates RepeatSubmitMessageLiveData for Toothpick with its no-argument constructor. Every flag
 * method answers false, so each createInstance call returns a new object.
 */
package ru.fenvinor.feature.payment.tv.presentation.dialogs;

import toothpick.Factory;
import toothpick.Scope;

public final class RepeatSubmitMessageLiveData__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData createInstance(Scope scope) {
    // The scope parameter is never read and getTargetScope is not called here, because there are
    // no dependencies to resolve.
    return new ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
