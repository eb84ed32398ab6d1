package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.SendSmsCoroutine;

/**
 * First step of sending an SMS: marks the phone as unverified before the code is requested.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$checkAndSendSmsToPhone$1$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAndSendSmsPhoneJob extends t3.s.n.a.i implements t3.u.b.p {
    public final SendSmsCoroutine parent;

    public CheckAndSendSmsPhoneJob(SendSmsCoroutine sendSmsCoroutine, t3.s.d completion) {
        super(2, completion);
        this.parent = sendSmsCoroutine;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        t3.u.c.m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new CheckAndSendSmsPhoneJob(this.parent, completion);
    }

    @Override
    public final Object j(Object value, Object completion) {
        return ((CheckAndSendSmsPhoneJob) create(value, (t3.s.d) completion)).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        // Clearing verification first means a failed send cannot leave the phone marked verified.
        this.parent.viewModel.phoneChecker.setVerified(this.parent.phone, false);
        return t3.p.a;
    }
}
