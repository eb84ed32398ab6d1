/*
 * Builds an AddPhoneSuccessRepositoryImpl for Toothpick: createInstance pulls a ContentPayload and
 * a CatalogueEntityDomainConverter from the scope and passes them to the constructor in that
 * order. Every has*Annotation flag is false, so Toothpick is asked for no singleton, releasable or
 * scoped handling of the result.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class AddPhoneSuccessRepositoryImpl__Factory implements Factory<AddPhoneSuccessRepositoryImpl> {
  @Override
  public AddPhoneSuccessRepositoryImpl createInstance(Scope scope) {
    // Resolving through getTargetScope keeps lookup and creation in one scope; here that is simply
    // the scope passed in.
    Scope currentScope = getTargetScope(scope);
    ContentPayload contentPayload = currentScope.getInstance(ContentPayload.class);
    CatalogueEntityDomainConverter catalogueEntityDomainConverter = currentScope.getInstance(CatalogueEntityDomainConverter.class);
    return new AddPhoneSuccessRepositoryImpl(contentPayload, catalogueEntityDomainConverter);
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
