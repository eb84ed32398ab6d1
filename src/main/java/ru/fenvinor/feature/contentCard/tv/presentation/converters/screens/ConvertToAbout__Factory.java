/*
 * Builds a ConvertToAbout for Toothpick from three dependencies resolved in the requesting scope:
 * an AboutInfoPanelUiConverter, a ConvertToEventInfo and a Marker. All flags are false, so each
 * request yields a fresh instance, and getTargetScope keeps the incoming scope.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutInfoPanelUiConverter;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo;

import toothpick.Factory;
import toothpick.Scope;

import x0.a.o.j.marker.Marker;

public final class ConvertToAbout__Factory implements Factory<ConvertToAbout> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public ConvertToAbout createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both converters are fetched through the scope as well, which can pull in their own
    // dependencies, such as the ResourceManager that ConvertToEventInfo__Factory asks for, so a
    // missing binding further down surfaces at these lookups.
    AboutInfoPanelUiConverter aboutInfoPanelUiConverter = targetScope.getInstance(AboutInfoPanelUiConverter.class);
    ConvertToEventInfo convertToEventInfo = targetScope.getInstance(ConvertToEventInfo.class);
    Marker marker = targetScope.getInstance(Marker.class);
    // Argument order follows the constructor: panel converter, event-info converter, then Marker.
    return new ConvertToAbout(aboutInfoPanelUiConverter, convertToEventInfo, marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
