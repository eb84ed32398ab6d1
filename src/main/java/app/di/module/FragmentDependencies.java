/*
 * Memberless marker type; ItemSelectionHandler casts instances of it to CatalogueComponentHolder.
 */
package app.di.module;

public interface FragmentDependencies {

}
