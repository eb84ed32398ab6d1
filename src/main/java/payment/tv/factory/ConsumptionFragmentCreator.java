/*
 * Captures payment screen args and a ConsumptionMode, and when create is called returns a
 * ConsumptionFragment built by its companion's newInstance. The FragmentFactory argument is
 * null-checked and otherwise ignored.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

import app.payment.methods.ConsumptionFragment;
import app.payment.args.PaymentScreenArgs;

public final class ConsumptionFragmentCreator implements Creator<FragmentFactory, Fragment> {
  public final PaymentScreenArgs $args;
  public final ConsumptionMode $mode;

  public ConsumptionFragmentCreator(PaymentScreenArgs paymentScreenArgs, ConsumptionMode consumptionMode) {
    this.$args = paymentScreenArgs;
    this.$mode = consumptionMode;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Fragment create(FragmentFactory it) {
    Intrinsics.checkNotNullParameter(it, "it");
    ConsumptionFragment.Companion companion = ConsumptionFragment.Companion;
    PaymentScreenArgs args = this.$args;
    ConsumptionMode mode = this.$mode;
    Objects.requireNonNull(companion);
    // Only args is checked. mode goes to newInstance unchecked, so whether a null mode is accepted
    // depends on newInstance.
    Intrinsics.checkNotNullParameter(args, "args");
    return companion.newInstance(args, mode);
  }
}
