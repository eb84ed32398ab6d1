package payment.tv.extensions;

import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;

import t3.p;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.m;

import u3.b.l2.d;

@e(c = "ru.fenvinor.feature.payment.tv.presentation.extensions.PaymentExtensionsKt$wrapPurchaseError$1", f = "PaymentExtensions.kt", l = {}, m = "invokeSuspend")
public final class PurchaseErrorRethrower extends i implements q {
  public Object pendingError;
  public final PurchaseErrorConverter converter;

  public PurchaseErrorRethrower(PurchaseErrorConverter purchaseErrorConverter, t3.s.d continuation) {
    super(3, continuation);
    this.converter = purchaseErrorConverter;
  }

  @Override
  public final Object i(Object collectorArg, Object errorArg, Object continuationArg) {
    d collector = (d) collectorArg;
    Throwable error = (Throwable) errorArg;
    t3.s.d continuation = (t3.s.d) continuationArg;
    m.e(collector, "$this$create");
    m.e(error, "it");
    m.e(continuation, "continuation");
    // A fresh instance per error keeps pendingError from being shared between calls.
    PurchaseErrorRethrower purchaseErrorRethrower = new PurchaseErrorRethrower(this.converter, continuation);
    purchaseErrorRethrower.pendingError = error;
    r3.c.a.d.a.t2(p.a);
    // Always throws; the converted exception replaces the original error.
    throw purchaseErrorRethrower.converter.createErrorScreen((Throwable) purchaseErrorRethrower.pendingError);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    r3.c.a.d.a.t2(result);
    // Reached only if resumed; it throws the same conversion of pendingError.
    throw this.converter.createErrorScreen((Throwable) this.pendingError);
  }
}
