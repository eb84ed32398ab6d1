/*
 * Handles on-screen keyboard presses on the code screen by editing the code input view of the
 * given EnterCodeFragment. The remove key deletes the last digit. A key whose text parses as an
 * integer adds that digit.
 */
package app.login.entercode;

import ru.fenvinor.ui.common.views.DigitsInputCompoundView;
import ru.fenvinor.ui.tv.keyboard.models.KeyModel;

import tv.fenvinor.androidtv.R;

public final class KeyInputHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<KeyModel, kotlin.Unit> {
    public final EnterCodeFragment this$0;

    public KeyInputHandler(EnterCodeFragment enterCodeFragment) {
        super(1);
        this.this$0 = enterCodeFragment;
    }

    @Override
    public final kotlin.Unit invoke(KeyModel item) {
        Number intOrNull;
        KeyModel keyModel = item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyModel, "it");
        // The remove key is checked first, so it never reaches the number parsing; requireView
        // throws if the fragment's view is gone.
        if (keyModel.isRemoveKey()) {
            ((DigitsInputCompoundView) this.this$0.requireView().findViewById(R.id.loginCodeInput)).removeLastDigit();
        } else {
            // Only keys whose value parses as a number are entered as digits
            intOrNull = kotlin.text.StringsKt.toIntOrNull(keyModel.text);
            // For example, a key with text "7" adds 7, while text that doesn't parse gives null
            // and the press is ignored.
            if (intOrNull != null) {
                ((DigitsInputCompoundView) this.this$0.requireView().findViewById(R.id.loginCodeInput)).addDigit(intOrNull.intValue());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
