/*
 * Handles a failure in the add-phone success screen's initial data flow. invoke receives the
 * flow's collector and the Throwable, builds a fresh instance holding that Throwable and runs its
 * body at once. The body logs the error and puts the view model's content state into an error
 * carrying it. It then returns Unit instead of throwing, so the failure is not passed further down
 * the flow.
 */
package addphone.ui;

import java.util.Objects;

import app.logging.ErrorLogger;
import app.view.extensions.CommonExtensionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel$init$1$1$3", f = "AddPhoneSuccessViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddPhoneErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Holds the Throwable for one invocation; invoke sets it on the new instance before
    // invokeSuspend reads it, so it stays null on the instance used only to create others.
    public Object error;
    public final AddPhoneSuccessInitFlow initFlow;

    public AddPhoneErrorHandler(Continuation continuation, AddPhoneSuccessInitFlow addPhoneSuccessInitFlow) {
        super(3, continuation);
        this.initFlow = addPhoneSuccessInitFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        AddPhoneSuccessViewModel addPhoneSuccessViewModel = this.initFlow.viewModel;
        // Fails fast with a NullPointerException if the shared init flow has no view model, before
        // anything is logged.
        Objects.requireNonNull(addPhoneSuccessViewModel);
        // Logging comes first, so the error is recorded even if updating the content state throws.
        ErrorLogger.log(th);
        CommonExtensionsKt.errorWithValue(addPhoneSuccessViewModel.contentState, th, null, 2);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each argument is checked, so a null collector, throwable or continuation throws before a
        // new instance is created.
        Intrinsics.checkNotNullParameter(flowCollector, "$this$create");
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        // A fresh instance per call keeps each failure's Throwable separate from this instance and
        // from other calls.
        AddPhoneErrorHandler addPhoneErrorHandler = new AddPhoneErrorHandler(continuation, this.initFlow);
        addPhoneErrorHandler.error = th;
        return addPhoneErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
