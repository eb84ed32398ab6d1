/*
 * Declares showLoading and hideLoading, the only two calls an implementer must provide.
 */
package app.sport.view2;

public interface SportCollectionView {
    void hideLoading();

    void showLoading();
}
