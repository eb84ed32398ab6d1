/*
 * Captures a title and an int amount, and when create runs returns the sheet built by
 * PaymentSheets.Companion.newInstance(title, amount).
 */
package payment.tv.factory;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;

import app.payment.methods.PaymentSheets;

public final class TitleAmountSheetCreator<A, R> implements Creator {
  public final String $title;
  public final int $amount;

  public TitleAmountSheetCreator(String str, int amount) {
    this.$title = str;
    this.$amount = amount;
  }

  @Override // com.github.terrakok.cicerone.androidx.Creator
  public Object create(Object it) {
    Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
    // The title is not null-checked before it is passed on.
    return PaymentSheets.Companion.newInstance(this.$title, this.$amount);
  }
}
