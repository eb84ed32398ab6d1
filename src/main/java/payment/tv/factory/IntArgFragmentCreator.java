package payment.tv.factory;

import java.util.Objects;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.entity.ElementType;

import app.payment.methods.PaymentEnterPhoneFragment;
import app.payment.args.PaymentScreenArgs;

/**
 * Screen factory that builds the phone entry fragment from a code only, with placeholder args.
 */
public final class IntArgFragmentCreator<A, R> implements Creator {
  public final int $code;

  public IntArgFragmentCreator(int code) {
    this.$code = code;
  }

  @Override // r3.b.a.a.k.c
  public Object create(Object it) {
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    PaymentEnterPhoneFragment.Companion companion = PaymentEnterPhoneFragment.Companion;
    int code = this.$code;
    Objects.requireNonNull(companion);
    PaymentEnterPhoneFragment fragment = new PaymentEnterPhoneFragment();
    // Empty ids and UNKNOWN type fill the required args; the mask 16 takes the default for the
    // fifth parameter.
    PaymentScreenArgs args = new PaymentScreenArgs("", ElementType.UNKNOWN, "", false, null, 16, null);
    kotlin.properties.ReadWriteProperty argsProperty = fragment.argsProperty;
    kotlin.reflect.KProperty[] properties = PaymentEnterPhoneFragment.delegatedProperties;
    argsProperty.setValue(fragment, properties[0], args);
    Integer boxedCode = code;
    // The code is stored in slot 2, which is separate from the args and product slots.
    fragment.codeProperty.setValue(fragment, properties[2], boxedCode);
    return fragment;
  }
}
