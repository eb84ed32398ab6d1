/*
 * Same getApi/release pair as ApiHolder; every screen provider interface extends it.
 */
package app.component.holder;

public interface ApiProvider<TApi> {

    TApi getApi();

    void release();
}
