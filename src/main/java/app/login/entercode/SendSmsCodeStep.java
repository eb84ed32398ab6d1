package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel;
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;
import ru.fenvinor.sdk.data.repository.SendCodeRepositoryImpl;

import app.view.extensions.CommonExtensionsKt;
import app.menu.repository.SendCodeRepository;

/**
 * Stores the entered phone as digits only, then asks the repository to send the SMS code to it.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$2", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSmsCodeStep extends t3.s.n.a.i implements t3.u.b.p {
    public Object phone;
    public final SendSmsCoroutine parent;

    public SendSmsCodeStep(SendSmsCoroutine sendSmsCoroutine, t3.s.d completion) {
        super(2, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        t3.u.c.m.e(completion, "completion");
        SendSmsCodeStep sendSmsCodeStep = new SendSmsCodeStep(this.parent, completion);
        sendSmsCodeStep.phone = value;
        return (t3.s.d<t3.p>) (t3.s.d) sendSmsCodeStep;
    }

    @Override
    public final Object j(Object value, Object completion) {
        return ((SendSmsCodeStep) create(value, (t3.s.d) completion)).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        String str = (String) this.phone;
        // The digits are stored before the read below, so the stored value is normally the one
        // used.
        this.parent.viewModel.currentEnteredPhone.j(CommonExtensionsKt.onlyDigits(str));
        LoginViewModel viewModel = this.parent.viewModel;
        SendCodeRepository sendCodeRepository = viewModel.sendCodeRepository;
        // Falls back to the digits of the raw input when no phone is stored
        String enteredPhone = viewModel.currentEnteredPhone.d();
        // The raw input cannot be used directly, because formatting characters would reach the
        // repository.
        if (enteredPhone == null) {
            enteredPhone = CommonExtensionsKt.onlyDigits(str);
        }
        t3.u.c.m.d(enteredPhone, "currentEnteredPhone.value ?: phone.onlyDigits()");
        // The cast assumes the repository implementation; the second argument is always false from
        // this path.
        return ((SendCodeRepositoryImpl) sendCodeRepository).sendCode(enteredPhone, false);
    }
}
