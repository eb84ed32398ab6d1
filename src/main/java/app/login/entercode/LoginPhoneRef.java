/*
 * Callable reference bound to the given LoginViewModel: invoke casts its argument to String, fails
 * fast if it is null, forwards it to the model's login method and returns Unit.
 */
package app.login.entercode;

import ru.fenvinor.feature.login.tv.presentation.LoginViewModel;

public final class LoginPhoneRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public LoginPhoneRef(LoginViewModel loginViewModel) {
        super(1, loginViewModel, LoginViewModel.class, "login", "login(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object code) {
        String s = (String) code;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "p1");
        ((LoginViewModel) this.receiver).login(s);
        return kotlin.Unit.INSTANCE;
    }
}
