/*
 * Generic contract pairing getApi, which returns a TApi, with release.
 */
package app.component.holder;

public interface ApiHolder<TApi> {

    TApi getApi();

    void release();
}
