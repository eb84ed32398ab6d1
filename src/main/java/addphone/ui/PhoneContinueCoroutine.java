/*
 * Coroutine body that validates the phone number captured by its owning scope: it reads the view
 * model and phone from that scope and passes them to the view model's phone checker, with a flag
 * telling whether the activation type is a sport activation. It does no suspending work, so invoke
 * runs the body to completion at once and returns Unit. create and invoke each build a fresh
 * instance bound to the same owner, leaving this instance untouched.
 */
package addphone.ui;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel;
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker;

import app.activation.ActivationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel$onPhoneContinueClick$1$1", f = "AddPhoneEnterPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhoneContinueCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Shared scope holding the view model and the entered phone; every copy made by create or
    // invoke keeps the same one.
    public final PhoneContinueScope owner;

    public PhoneContinueCoroutine(PhoneContinueScope phoneContinueScope, Continuation continuation) {
        super(2, continuation);
        this.owner = phoneContinueScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new PhoneContinueCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        PhoneContinueCoroutine phoneContinueCoroutine = new PhoneContinueCoroutine(this.owner, continuation2);
        Unit unit = Unit.INSTANCE;
        phoneContinueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PhoneContinueScope phoneContinueScope = this.owner;
        AddPhoneEnterPhoneViewModel addPhoneEnterPhoneViewModel = phoneContinueScope.this$0;
        EnteredPhoneChecker phoneChecker = addPhoneEnterPhoneViewModel.phoneChecker;
        String phone = phoneContinueScope.val$phone;
        ActivationState type = addPhoneEnterPhoneViewModel.type;
        // type is a late-initialised property; reaching here before it is set throws instead of
        // validating.
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        // The second argument is true only when type is an ActivateSport state, e.g. a sport
        // activation validates with true and any other state with false.
        phoneChecker.validatePhone(phone, type instanceof ActivationState.ActivateSport);
        return Unit.INSTANCE;
    }
}
