/*
 * Pushes each observed value into a PurchaseInfoView as a Purchase; any other type throws
 * ClassCastException.
 */
package app.payment.methods

import androidx.lifecycle.Observer
import app.sport.product.Purchase
import ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView

class ProductInfoObserverAlt<T>(private val purchaseInfoView: PurchaseInfoView) :
    Observer<T> {
    override fun onChanged(t: T) {
        val product = t as Purchase
        purchaseInfoView.setProductInfo(product)
    }
}
