/*
 * Declares one contract that resolves a Resolver into a CollectionItem.
 */
package app.catalogue.hover;

public interface Resolver {

	CollectionItem resolve(Resolver object);
}
