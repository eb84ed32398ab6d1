/*
 * Captures args, a product and a String code, and when create runs has
 * PaymentSheets.Companion.newInstanceWithArgs build the sheet from them.
 */
package payment.tv.factory;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.billing.product.Product;
import app.payment.methods.PaymentSheets;
import app.payment.args.PaymentScreenArgs;

public final class PaymentMethodSheetCreator<A, R> implements Creator {
  public final PaymentScreenArgs $args;
  public final Product $product;
  public final String $code;

  public PaymentMethodSheetCreator(PaymentScreenArgs paymentScreenArgs, Product product, String str) {
    this.$args = paymentScreenArgs;
    this.$product = product;
    this.$code = str;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Object create(Object it) {
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    // Unlike the fragment creators, nothing captured is null-checked here; all three values go
    // straight to newInstanceWithArgs.
    return PaymentSheets.Companion.newInstanceWithArgs(this.$args, this.$product, this.$code);
  }
}
