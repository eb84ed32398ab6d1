package payment.tv.factory;

import java.util.Objects;
import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;
import kotlin.jvm.internal.Intrinsics;
import app.payment.args.PaymentScreenArgs;
import app.payment.methods.PaymentNewCardFragment;
import app.payment.model.PaymentAction;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

/**
 * Screen factory that builds the new-card screen in top-up mode for an amount: there is no
 * element or product, so the args are placeholders, as in the factory's top-up fragment.
 */
public final class TopUpCreditCardFragmentCreator<A, R> implements Creator {
  public final int $amount;

  public TopUpCreditCardFragmentCreator(int amount) {
    this.$amount = amount;
  }

  @Override
  public Object create(Object it) {
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
    Objects.requireNonNull(companion);
    PaymentScreenArgs emptyArgs = new PaymentScreenArgs("", ElementType.UNKNOWN, "", false, null);
    return companion.newInstance(emptyArgs, null, PaymentMethodType.CREDIT_CARD_AND_LINK, PaymentAction.TOP_UP, this.$amount, null);
  }
}
