/*
 * Flow error handler that takes the throwable caught upstream and records it as an error on the
 * owning view model's sendResult state. invoke checks its three arguments for null, stores the
 * throwable in L$0 on a fresh instance and runs the body synchronously, so the handler itself
 * emits nothing to the collector.
 */
package addphone.ui;

import app.view.extensions.CommonExtensionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel$onPhoneContinueClick$1$3", f = "AddPhoneEnterPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhoneContinueErrorHandler extends SuspendLambda implements Function3<FlowCollector, Throwable, Continuation<? super Unit>, Object> {
    // Holds the caught throwable between invoke and invokeSuspend; it is null on an instance made
    // only by the constructor.
    public Object L$0;
    public final PhoneContinueScope owner;

    public PhoneContinueErrorHandler(PhoneContinueScope phoneContinueScope, Continuation continuation) {
        super(3, continuation);
        this.owner = phoneContinueScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(FlowCollector collector, Throwable th, Continuation<? super Unit> continuation) {
        FlowCollector collector2 = collector;
        Throwable th2 = th;
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(collector2, "$this$create");
        Intrinsics.checkNotNullParameter(th2, "it");
        Intrinsics.checkNotNullParameter(continuation2, "continuation");
        PhoneContinueErrorHandler phoneContinueErrorHandler = new PhoneContinueErrorHandler(this.owner, continuation2);
        phoneContinueErrorHandler.L$0 = th2;
        Unit unit = Unit.INSTANCE;
        phoneContinueErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // L$0 is set by invoke before this runs, so the cast yields the throwable that ended the
        // flow.
        CommonExtensionsKt.errorWithValue$default(this.owner.this$0.sendResult, (Throwable) this.L$0, null, 2);
        return Unit.INSTANCE;
    }
}
