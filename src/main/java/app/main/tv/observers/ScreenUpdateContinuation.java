/*
 * Coroutine step that swaps one screen id for another in the ScreensHolder and then sends the full
 * screen list again. The pair's first value is the id to find and its second is the replacement.
 * If the first id is absent, nothing changes. On a match it copies and updates the id list,
 * creates the new screen, puts it at the same index and sends a SetScreensCommand with the
 * currently selected menu position.
 */
package app.main.tv.observers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.ScreensHolder;
import app.nav.fragment.command.SetScreensCommand;

@DebugMetadata(c = "ru.fenvinor.feature.main.tv.presentation.MainViewModel$2$1$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScreenUpdateContinuation extends SuspendLambda implements Function2 {
    public final Pair idPair;
    public final MainViewModel.ScreenIdsObserver.Collector parent;

    public ScreenUpdateContinuation(Pair ids, Continuation completion, MainViewModel.ScreenIdsObserver.Collector collector) {
        super(2, completion);
        this.idPair = ids;
        this.parent = collector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScreenUpdateContinuation(this.idPair, completion, this.parent);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The selected position is read before the lists change and is passed unchanged to the
        // command.
        MainMenuModel menuModel = this.parent.this$1.this$0.menuLiveData.getValue();
        // When menuLiveData holds no model, selectedPos is null and intOrZero decides the position
        // that is used.
        Integer selectedPos = menuModel == null ? null : Integer.valueOf(menuModel.selectedPos);
        Integer position = Integer.valueOf(app.view.extensions.CommonExtensionsKt.intOrZero(selectedPos));
        ScreensHolder screensHolder = this.parent.this$1.this$0.screensHolder;
        Pair ids = this.idPair;
        Objects.requireNonNull(screensHolder);
        // indexOf uses equals and returns only the first match, so ids [a, b, a] with the pair (a,
        // c) become [c, b, a].
        int indexOf = screensHolder.screenIds.indexOf(ids.getFirst());
        if (indexOf != -1) {
            // The id list is copied and the copy assigned back instead of editing the old list in
            // place.
            List<String> newIds = CollectionsKt.toMutableList(screensHolder.screenIds);
            ((ArrayList) newIds).set(indexOf, ids.getSecond());
            screensHolder.screenIds = newIds;
            com.github.terrakok.cicerone.androidx.FragmentScreen screen = screensHolder.createScreen((String) ids.getSecond());
            // createScreen may return null; checkNotNull then throws rather than storing null in
            // screens.
            Intrinsics.checkNotNull(screen);
            // screens is changed in place at the same index, which keeps it aligned with
            // screenIds.
            screensHolder.screens.set(indexOf, screen);
            com.github.terrakok.cicerone.BaseRouter commands = screensHolder.commands;
            List<com.github.terrakok.cicerone.androidx.FragmentScreen> list = screensHolder.screens;
            Objects.requireNonNull(commands);
            // Sends the whole updated list, not only the changed screen, together with the
            // position computed above.
            commands.executeCommands(new SetScreensCommand(list, position));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        ScreenUpdateContinuation screenUpdateContinuation = new ScreenUpdateContinuation(this.idPair, completion, this.parent);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the caller's thread and returns Unit.
        screenUpdateContinuation.invokeSuspend(unit);
        return unit;
    }
}
