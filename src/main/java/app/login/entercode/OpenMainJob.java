package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel.OpenMainCoroutine.OpenMainCollector;

import app.login.di.LoginDependencyHolder;
import app.navigation.MainNavigation;

/**
 * Final step after a successful login: notifies the mediator, then opens the landing screen.
 */
@t3.s.n.a.e(c = "ru.fenvinor.feature.login.tv.presentation.LoginViewModel$openMain$1$2$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenMainJob extends t3.s.n.a.i implements t3.u.b.p {
    public final OpenMainCollector parent;

    public OpenMainJob(t3.s.d completion, OpenMainCollector openMainCollector) {
        super(2, completion);
        this.parent = openMainCollector;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        t3.u.c.m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new OpenMainJob(completion, this.parent);
    }

    @Override
    public final Object j(Object value, Object completion) {
        return ((OpenMainJob) create(value, (t3.s.d) completion)).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        LoginDependencyHolder holder = (LoginDependencyHolder) this.parent.coroutine.viewModel.dependency;
        // The mediator is told before navigating, so login listeners run before the landing screen
        // appears.
        holder.loginMediator.onLoggedIn();
        MainNavigation navigation = holder.service;
        MainNavigation.Companion companion = MainNavigation.Companion;
        // A null argument opens the landing screen with no specific target.
        navigation.showLanding(null);
        return t3.p.a;
    }
}
