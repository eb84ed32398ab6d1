/*
 * Maps each incoming phone string to the flow returned by the send-code repository, passing true
 * as the second argument in every call. The phone is carried in L$0, set by create or invoke on a
 * new instance before invokeSuspend reads it. Unlike the other handlers here, invoke returns the
 * result of invokeSuspend, which is the repository's flow.
 */
package addphone.ui;

import ru.fenvinor.sdk.data.repository.SendCodeRepositoryImpl;

import app.menu.repository.LoginContentSource;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel$onPhoneContinueClick$1$2", f = "AddPhoneEnterPhoneViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhoneSendCodeCoroutine extends SuspendLambda implements Function2<String, Continuation<? super Flow<? extends String>>, Object> {
    public Object L$0;
    public final PhoneContinueScope owner;

    public PhoneSendCodeCoroutine(PhoneContinueScope phoneContinueScope, Continuation continuation) {
        super(2, continuation);
        this.owner = phoneContinueScope;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PhoneSendCodeCoroutine phoneSendCodeCoroutine = new PhoneSendCodeCoroutine(this.owner, continuation);
        // create must copy the argument into L$0, because invokeSuspend reads the phone only from
        // there.
        phoneSendCodeCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) phoneSendCodeCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(String str, Continuation<? super Flow<? extends String>> continuation) {
        Continuation<? super Flow<? extends String>> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        PhoneSendCodeCoroutine phoneSendCodeCoroutine = new PhoneSendCodeCoroutine(this.owner, continuation2);
        phoneSendCodeCoroutine.L$0 = str;
        // Returning invokeSuspend's result hands the caller the send-code flow rather than Unit.
        return phoneSendCodeCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        LoginContentSource loginContentSource = this.owner.this$0.sendCodeRepository;
        // A null phone is replaced by an empty string, so sendCode is always called with a
        // non-null value.
        if (str != null) {
            return ((SendCodeRepositoryImpl) loginContentSource).sendCode(str, true);
        }
        return ((SendCodeRepositoryImpl) loginContentSource).sendCode("", true);
    }
}
