/*
 * Empty implementation; the click handlers require view model dependencies to be this type.
 */
package app.sport.factory2;

public final class SportCollectionDataSourceImpl implements SportCollectionDataSource {
}
