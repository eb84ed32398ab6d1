/*
 * Toothpick factory that builds a new ChannelsManagerImpl on each call, from the Context found
 * through the requesting scope.
 */
package ru.fenvinor.channels;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelsManagerImpl__Factory implements Factory<ChannelsManagerImpl> {

  @Override
  public ChannelsManagerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new ChannelsManagerImpl(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation(){
    // Every flag reports false, so Toothpick sees no scope, singleton or releasable annotation on
    // ChannelsManagerImpl and treats it as unscoped.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation(){
    return false;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation(){
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation(){
    return false;
  }
}
