/*
 * Captures a title and an int count and passes them to the same
 * PaymentSheets.Companion.newInstance overload that TitleAmountSheetCreator uses.
 */
package payment.tv.factory;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.payment.methods.PaymentSheets;

public final class TitleCountSheetCreator<A, R> implements Creator {
  public final String $title;
  public final int $count;

  public TitleCountSheetCreator(String str, int count) {
    this.$title = str;
    this.$count = count;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Object create(Object it) {
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    // Each create call builds a fresh sheet from the same captured values.
    return PaymentSheets.Companion.newInstance(this.$title, this.$count);
  }
}
