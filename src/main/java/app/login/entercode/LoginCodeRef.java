package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel;

/**
 * Same bound reference to LoginViewModel.login, used for the entered code.
 */
public final class LoginCodeRef extends t3.u.c.k implements t3.u.b.l {
    public LoginCodeRef(LoginViewModel loginViewModel) {
        super(1, loginViewModel, LoginViewModel.class, "login", "login(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object code) {
        String s = (String) code;
        // Rejects a null code before it reaches the view model.
        t3.u.c.m.e(s, "p1");
        ((LoginViewModel) this.receiver).login(s);
        return t3.p.a;
    }
}
