/*
 * Specializes ApiProvider so getApi returns a PurchaseScreenApi.
 */
package app.activation;

import app.component.holder.ApiProvider;

public interface PurchaseScreenProvider extends ApiProvider<PurchaseScreenApi> {}
