/*
 * Flow error handler that sorts each upstream Throwable by type and rethrows a converted error.
 * Errors of the one type checked in invokeSuspend go through
 * PurchaseErrorConverter.createErrorScreen. Every other error goes through
 * AllErrorConverter.convertError$default. invoke copies the lambda with the new continuation,
 * stores the error in pendingError and then runs invokeSuspend, which throws on every path.
 */
package payment.tv.extensions;

import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.sdk.domain.exception.FailedConfirmSberbankProgramException;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.fenvinor.feature.payment.tv.presentation.extensions.PaymentExtensionsKt$wrapPurchaseError$2", f = "PaymentExtensions.kt", l = {}, m = "invokeSuspend")
public final class SberbankPurchaseErrorWrapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  public Object pendingError;
  public final PurchaseErrorConverter converter;
  // Converts every error that does not match the type checked in invokeSuspend.
  public final AllErrorConverter allErrorConverter;

  public SberbankPurchaseErrorWrapper(PurchaseErrorConverter purchaseErrorConverter, AllErrorConverter allErrorConverter, kotlin.coroutines.Continuation continuation) {
    super(3, continuation);
    this.converter = purchaseErrorConverter;
    this.allErrorConverter = allErrorConverter;
  }

  @Override
  public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
    FlowCollector collector = (FlowCollector) collectorArg;
    Throwable error = (Throwable) errorArg;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
    Intrinsics.checkNotNullParameter(collector, "$this$create");
    Intrinsics.checkNotNullParameter(error, "it");
    Intrinsics.checkNotNullParameter(continuation, "continuation");
    SberbankPurchaseErrorWrapper sberbankPurchaseErrorWrapper = new SberbankPurchaseErrorWrapper(this.converter, this.allErrorConverter, continuation);
    sberbankPurchaseErrorWrapper.pendingError = error;
    // invokeSuspend throws on every path, so control never comes back here.
    sberbankPurchaseErrorWrapper.invokeSuspend(Unit.INSTANCE);
    throw null;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    Throwable error = (Throwable) this.pendingError;
    // Only this exception type, and its subclasses since instanceof is used, gets the purchase
    // error screen.
    if (error instanceof FailedConfirmSberbankProgramException) {
      throw this.converter.createErrorScreen(error);
    }
    // The trailing arguments follow Kotlin's default-argument convention: false is a placeholder,
    // and mask bit 2 tells convertError$default to use the second parameter's own default.
    throw AllErrorConverter.convertError$default(this.allErrorConverter, error, false, 2);
  }
}
