/*
 * Captures an int amount, and when create is called returns a PaymentTopUpMethodsFragment built
 * from it by the companion. The FragmentFactory is only null-checked.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.payment.methods.PaymentTopUpMethodsFragment;

public final class IntFragmentCreator implements Creator<FragmentFactory, Fragment> {
  /**
   * Fixed at construction, so each create call builds a new fragment with this same amount.
   */
  public final int $amount;

  public IntFragmentCreator(int amount) {
    this.$amount = amount;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Fragment create(FragmentFactory it) {
    Intrinsics.checkNotNullParameter(it, "it");
    PaymentTopUpMethodsFragment.Companion companion = PaymentTopUpMethodsFragment.Companion;
    int amount = this.$amount;
    Objects.requireNonNull(companion);
    return companion.newInstance(amount);
  }
}
