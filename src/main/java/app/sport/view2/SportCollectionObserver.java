/*
 * Declares no members, so implementing it adds no obligations to a class.
 */
package app.sport.view2;

public interface SportCollectionObserver {
}
