/*
 * Declares no members; the click handlers cast the view model's dependencies to
 * SportCollectionDataSourceImpl.
 */
package app.sport.factory2;

public interface SportCollectionDataSource {
}
