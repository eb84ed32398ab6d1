/*
 * Captures an int code and creates a PaymentEnterPhoneFragment from it alone. It uses the
 * companion's single-int newInstance rather than the form that takes args and a product.
 */
package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.payment.methods.PaymentEnterPhoneFragment;
import app.payment.args.PaymentScreenArgs;

public final class IntArgFragmentCreator implements Creator<FragmentFactory, Fragment> {
  public final int $code;

  public IntArgFragmentCreator(int code) {
    this.$code = code;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Fragment create(FragmentFactory it) {
    Intrinsics.checkNotNullParameter(it, "it");
    PaymentEnterPhoneFragment.Companion companion = PaymentEnterPhoneFragment.Companion;
    int code = this.$code;
    Objects.requireNonNull(companion);
    // The code is a primitive int, so it needs no null check before the call.
    return companion.newInstance(code);
  }
}
