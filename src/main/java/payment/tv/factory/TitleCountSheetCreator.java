package payment.tv.factory;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import app.payment.methods.PaymentSheets;

/**
 * Screen factory that delegates to the shared title sheet with a count as its number.
 */
public final class TitleCountSheetCreator<A, R> implements c {
  public final String $title;
  public final int $count;

  public TitleCountSheetCreator(String str, int count) {
    this.$title = str;
    this.$count = count;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    // Shares titleSheet with the amount variant.
    return PaymentSheets.Companion.titleSheet(this.$title, this.$count);
  }
}
