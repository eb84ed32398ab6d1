/*
 * Resends the SMS code for the phone stored in the view model's activation type: it puts
 * checkResult into a loading state, requests a new send-code flow, wraps that flow with analytics
 * error tracking and error conversion, and dispatches it into checkResult. An analytics path is
 * built from the fixed parts array by joining its elements with slashes. The body never suspends,
 * so invoke runs it straight through and returns Unit. If type has not been set yet, it throws
 * after the loading state has already been applied.
 */
package addphone.ui;

import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel;
import ru.fenvinor.sdk.data.repository.SendCodeRepositoryImpl;

import app.image.loader.ImageLoaderKt;
import app.activation.ActivationState;
import app.mapper.ElementMapperKt;
import app.analytics.EventMarker;
import app.eldaren.element.NullSafeStringMapper;
import sdk.api.methods.ApiMethod;
import app.menu.repository.LoginContentSource;

import app.view.extensions.CommonExtensionsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel$repeatSendSms$1", f = "AddPhoneCheckCodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RepeatSendSmsCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AddPhoneCheckCodeViewModel model;

    public RepeatSendSmsCoroutine(AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = addPhoneCheckCodeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new RepeatSendSmsCoroutine(this.model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        Intrinsics.checkNotNullParameter(continuation2, "completion");
        RepeatSendSmsCoroutine repeatSendSmsCoroutine = new RepeatSendSmsCoroutine(this.model, continuation2);
        Unit unit = Unit.INSTANCE;
        repeatSendSmsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Loading is set before the type check, so a missing type leaves checkResult in the
        // loading state when the exception is thrown.
        CommonExtensionsKt.loadingState(this.model.checkResult);
        AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel = this.model;
        LoginContentSource loginContentSource = addPhoneCheckCodeViewModel.sendCodeRepository;
        ActivationState activationState = addPhoneCheckCodeViewModel.type;
        if (activationState != null) {
            String str = "";
            String phone = activationState.getPhone();
            // A state without a phone resends to an empty string rather than skipping the request.
            if (phone != null) {
                str = phone;
            }
            Flow<String> sendFlow = ((SendCodeRepositoryImpl) loginContentSource).sendCode(str, true);
            EventMarker eventMarker = this.model.analytics;
            // With the single part login the joined path is just login; a second part such as x
            // would give login/x.
            String[] strArr = {"login"};
            Intrinsics.checkNotNullParameter(strArr, "parts");
            Intrinsics.checkNotNullParameter(strArr, "$this$joinToString");
            NullSafeStringMapper nullSafeStringMapper = NullSafeStringMapper.INSTANCE;
            Intrinsics.checkNotNullParameter(strArr, "$this$joinTo");
            // joins the path parts with "/"
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) "");
            int length = strArr.length;
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String str2 = strArr[i];
                i2++;
                // i2 counts elements appended so far; the separator goes before every element
                // except the first, e.g. parts a, b, c yield a/b/c.
                if (i2 > 1) {
                    builder.append((CharSequence) "/");
                }
                StringsKt.appendElement(builder, str2, nullSafeStringMapper);
                i++;
            }
            // Empty prefix and postfix are appended around the joined parts, so they add nothing
            // to the path.
            String path = builder.append((CharSequence) "").toString();
            AddPhoneCheckCodeViewModel addPhoneCheckCodeViewModel2 = this.model;
            // The flow is first wrapped with analytics error tracking tagged with the path and the
            // send-SMS API method, then with the view model's error converter, and dispatchFrom
            // feeds the result into checkResult.
            addPhoneCheckCodeViewModel.dispatchFrom(ImageLoaderKt.wrapErrors(ElementMapperKt.trackAnalyticsError(sendFlow, eventMarker, null, path, ApiMethod.LOGIN_SEND_SMS), addPhoneCheckCodeViewModel2.allErrorConverter, false, 2), this.model.checkResult);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        throw null;
    }
}
