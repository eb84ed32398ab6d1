/*
 * Deferred screen factory: it captures payment screen args and a product, and create builds a
 * PaymentEnterPhoneFragment from them through its companion. The FragmentFactory passed in is only
 * null-checked and is never used to make anything.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.billing.product.Product;
import app.payment.methods.PaymentEnterPhoneFragment;
import app.payment.args.PaymentScreenArgs;

public final class BindFragmentCreator implements Creator<FragmentFactory, Fragment> {
  public final PaymentScreenArgs $args;
  public final Product $product;

  public BindFragmentCreator(PaymentScreenArgs paymentScreenArgs, Product product) {
    this.$args = paymentScreenArgs;
    this.$product = product;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Fragment create(FragmentFactory it) {
    Intrinsics.checkNotNullParameter(it, "it");
    PaymentEnterPhoneFragment.Companion companion = PaymentEnterPhoneFragment.Companion;
    PaymentScreenArgs args = this.$args;
    Product product = this.$product;
    Objects.requireNonNull(companion);
    // args and product are checked at create time, not when the creator is built, so a null only
    // shows up when navigation runs.
    Intrinsics.checkNotNullParameter(args, "args");
    Intrinsics.checkNotNullParameter(product, "product");
    return companion.newInstance(args, product);
  }
}
