package payment.tv.factory;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import app.payment.methods.PaymentSheets;

/**
 * Screen factory that delegates to the shared title sheet with a title and an amount.
 */
public final class TitleAmountSheetCreator<A, R> implements c {
  public final String $title;
  public final int $amount;

  public TitleAmountSheetCreator(String str, int amount) {
    this.$title = str;
    this.$amount = amount;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    // Shares titleSheet with the count variant.
    return PaymentSheets.Companion.titleSheet(this.$title, this.$amount);
  }
}
