/*
 * Specializes ApiProvider so getApi returns a PaymentScreenFactory.
 */
package app.feature.api.payment;

import app.component.holder.ApiProvider;

public interface PaymentScreenProvider extends ApiProvider<PaymentScreenFactory> {}
