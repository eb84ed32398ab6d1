/*
 * Captures payment screen args and a product, and create passes both to the account fragment
 * companion's newInstance and returns that fragment. The FragmentFactory is only null-checked.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.billing.product.Product;
import app.payment.methods.PaymentOkkoAccountFragment;
import app.payment.args.PaymentScreenArgs;

public final class ProductFragmentCreator implements Creator<FragmentFactory, Fragment> {
  public final PaymentScreenArgs $args;
  public final Product $product;

  public ProductFragmentCreator(PaymentScreenArgs paymentScreenArgs, Product product) {
    this.$args = paymentScreenArgs;
    this.$product = product;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Fragment create(FragmentFactory it) {
    Intrinsics.checkNotNullParameter(it, "it");
    PaymentOkkoAccountFragment.Companion companion = PaymentOkkoAccountFragment.Companion;
    PaymentScreenArgs args = this.$args;
    Product product = this.$product;
    Objects.requireNonNull(companion);
    // A null args or product fails here, at create time, before newInstance is reached.
    Intrinsics.checkNotNullParameter(args, "args");
    Intrinsics.checkNotNullParameter(product, "product");
    return companion.newInstance(args, product);
  }
}
