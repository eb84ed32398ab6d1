package payment.tv.extensions;

import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.sdk.domain.exception.FailedConfirmSberbankProgramException;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import t3.p;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.m;

import u3.b.l2.d;

@e(c = "ru.fenvinor.feature.payment.tv.presentation.extensions.PaymentExtensionsKt$wrapPurchaseError$2", f = "PaymentExtensions.kt", l = {}, m = "invokeSuspend")
public final class SberbankPurchaseErrorWrapper extends i implements q {
  public Object pendingError;
  public final PurchaseErrorConverter converter;
  public final AllErrorConverter allErrorConverter;

  public SberbankPurchaseErrorWrapper(PurchaseErrorConverter purchaseErrorConverter, AllErrorConverter allErrorConverter, t3.s.d continuation) {
    super(3, continuation);
    this.converter = purchaseErrorConverter;
    this.allErrorConverter = allErrorConverter;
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
    SberbankPurchaseErrorWrapper sberbankPurchaseErrorWrapper = new SberbankPurchaseErrorWrapper(this.converter, this.allErrorConverter, continuation);
    sberbankPurchaseErrorWrapper.pendingError = error;
    // invokeSuspend always throws, so the following line is never reached.
    sberbankPurchaseErrorWrapper.invokeSuspend(p.a);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    r3.c.a.d.a.t2(result);
    Throwable error = (Throwable) this.pendingError;
    // Only this exception type gets the payment-specific screen; the check must stay ahead of the
    // general conversion.
    if (error instanceof FailedConfirmSberbankProgramException) {
      throw this.converter.createErrorScreen(error);
    }
    // Every other error is converted with the default flag, so any failure still ends in a thrown
    // exception.
    throw AllErrorConverter.convertError$default(this.allErrorConverter, error, false, 2);
  }
}
