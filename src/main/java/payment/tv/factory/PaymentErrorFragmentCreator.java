/*
 * Captures an amount, a PaymentMethodType and a screen error, and builds a
 * PaymentTopUpErrorFragment from all three when create runs. It implements the raw Creator type,
 * so create takes and returns Object, and the type parameters A and R are not used.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.error.screen.SberbankScreenException;
import app.payment.methods.PaymentTopUpErrorFragment;

public final class PaymentErrorFragmentCreator<A, R> implements Creator {
  public final int $amount;
  public final PaymentMethodType $paymentMethod;
  public final SberbankScreenException $error;

  public PaymentErrorFragmentCreator(int amount, PaymentMethodType paymentMethodType, SberbankScreenException sberbankScreenException) {
    this.$amount = amount;
    this.$paymentMethod = paymentMethodType;
    this.$error = sberbankScreenException;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Object create(Object it) {
    // An argument that is not a FragmentFactory throws ClassCastException in the cast. A null
    // passes the cast and then fails the check.
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    PaymentTopUpErrorFragment.Companion companion = PaymentTopUpErrorFragment.Companion;
    int amount = this.$amount;
    PaymentMethodType paymentMethod = this.$paymentMethod;
    SberbankScreenException error = this.$error;
    Objects.requireNonNull(companion);
    // paymentMethod and error must be non-null; amount is a primitive and needs no check.
    Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
    Intrinsics.checkNotNullParameter(error, "error");
    return companion.newInstance(amount, paymentMethod, error);
  }
}
