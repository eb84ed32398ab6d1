/*
 * Flow error handler that turns any upstream Throwable into the exception built by
 * PurchaseErrorConverter.createErrorScreen and throws it, so collectors never see the raw error.
 * invoke copies the lambda with the new continuation, stores the error in pendingError and throws
 * at once. invokeSuspend throws the same way from the stored field.
 */
package payment.tv.extensions;

import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.extensions.PaymentExtensionsKt$wrapPurchaseError$1", f = "PaymentExtensions.kt", l = {}, m = "invokeSuspend")
public final class PurchaseErrorRethrower extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  // Holds the error between creating the copy and throwing. If invokeSuspend runs before this is
  // set, null is passed to createErrorScreen.
  public Object pendingError;
  public final PurchaseErrorConverter converter;

  public PurchaseErrorRethrower(PurchaseErrorConverter purchaseErrorConverter, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.converter = purchaseErrorConverter;
  }

  @Override
  public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
    FlowCollector collector = (FlowCollector) collectorArg;
    Throwable error = (Throwable) errorArg;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
    Intrinsics.checkNotNullParameter(collector, "$this$create");
    Intrinsics.checkNotNullParameter(error, "it");
    Intrinsics.checkNotNullParameter(continuation, "continuation");
    // Each call gets a fresh copy, so every error stays with its own continuation; the shared
    // converter is passed on to the copy.
    PurchaseErrorRethrower purchaseErrorRethrower = new PurchaseErrorRethrower(this.converter, continuation);
    purchaseErrorRethrower.pendingError = error;
    kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
    // Never returns normally, because the converted error is always thrown.
    throw purchaseErrorRethrower.converter.createErrorScreen((Throwable) purchaseErrorRethrower.pendingError);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    throw this.converter.createErrorScreen((Throwable) this.pendingError);
  }
}
