/*
 * Selects a requested settings screen in the menu: it finds the first menu item whose alias equals
 * the screen's label, tells the view model to select that index, and, for the promo-code screen,
 * completes the view model's message events. The view model is reached through the parent
 * collector's chain of outer references. The body does not suspend, so invoke runs it immediately;
 * create and invoke both build fresh instances with the same screen and parent.
 */
package app.settings.menu;

import java.util.Iterator;
import java.util.List;

import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel;
import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel$ScreenFlow$Collector;

import app.view.extensions.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel$3$1$1", f = "SettingsMenuViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScreenSelectionCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Screen to select, compared by its label.
    public final ScreenName $screenName;
    public final SettingsMenuViewModel$ScreenFlow$Collector parentState;

    public ScreenSelectionCoroutine(ScreenName screenName, Continuation continuation, SettingsMenuViewModel$ScreenFlow$Collector collector) {
        super(2, continuation);
        this.$screenName = screenName;
        this.parentState = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new ScreenSelectionCoroutine(this.$screenName, continuation, this.parentState);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> continuation2 = continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "completion");
        ScreenSelectionCoroutine screenSelectionCoroutine = new ScreenSelectionCoroutine(this.$screenName, continuation2, this.parentState);
        Unit unit = Unit.INSTANCE;
        screenSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        boolean z;
        ResultKt.throwOnFailure(obj);
        SettingsMenuViewModel settingsMenuViewModel = this.parentState.this$1.this$0;
        ScreenName screenName = this.$screenName;
        // Nothing is selected when the menu items have not been loaded yet; the promo-code check
        // below still runs.
        List<MenuItem> items = settingsMenuViewModel.menuItems.getValue();
        Integer num = null;
        if (items != null) {
            // position of the menu item for the requested screen, or null if absent
            Iterator<MenuItem> it = items.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    // -1 marks no match, e.g. label PAYMENTS_SCREEN_NAME against aliases
                    // MAIN_SCREEN_NAME and ACCOUNT_SCREEN_NAME ends here.
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(it.next().alias, screenName.label)) {
                    break;
                } else {
                    i++;
                }
            }
            Integer valueOf = Integer.valueOf(i);
            // Turns -1 into null, so a label found at index 2 gives 2 and an absent one gives
            // null.
            if (valueOf.intValue() != -1) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                valueOf = null;
            }
            num = valueOf;
        }
        if (num != null) {
            this.parentState.this$1.this$0.onItemSelected(num.intValue());
        }
        // Runs whether or not the promo-code item was found in the menu.
        if (Intrinsics.areEqual(this.$screenName.label, "PROMOCODE_SCREEN_NAME")) {
            CommonExtensionsKt.completeState(this.parentState.this$1.this$0.messageEvents);
        }
        return Unit.INSTANCE;
    }
}
