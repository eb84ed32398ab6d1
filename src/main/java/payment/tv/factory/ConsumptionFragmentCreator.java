package payment.tv.factory;

import java.util.Objects;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import ru.fenvinor.sdk.domain.entity.ConsumptionMode;

import app.payment.methods.ConsumptionFragment;
import app.payment.args.PaymentScreenArgs;

/**
 * Screen factory that builds the consumption fragment; the mode is optional.
 */
public final class ConsumptionFragmentCreator<A, R> implements c {
  public final PaymentScreenArgs $args;
  public final ConsumptionMode $mode;

  public ConsumptionFragmentCreator(PaymentScreenArgs paymentScreenArgs, ConsumptionMode consumptionMode) {
    this.$args = paymentScreenArgs;
    this.$mode = consumptionMode;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    ConsumptionFragment.Companion companion = ConsumptionFragment.Companion;
    PaymentScreenArgs args = this.$args;
    ConsumptionMode mode = this.$mode;
    Objects.requireNonNull(companion);
    // Only args is checked here, because mode may be null.
    m.e(args, "args");
    ConsumptionFragment fragment = new ConsumptionFragment();
    t3.w.b argsProperty = fragment.argsProperty;
    t3.z.j[] properties = ConsumptionFragment.delegatedProperties;
    argsProperty.a(fragment, properties[0], args);
    // The mode is stored by enum name, so a null mode stores null and renaming a constant changes
    // the stored value.
    String modeName = mode != null ? mode.name() : null;
    fragment.consumptionModeProperty.a(fragment, properties[1], modeName);
    return fragment;
  }
}
