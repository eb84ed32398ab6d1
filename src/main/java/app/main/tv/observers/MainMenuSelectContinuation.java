/*
 * Coroutine step that selects the main menu entry matching a screen collection. It reads the
 * current MainMenuModel from the view model's menuLiveData, looks up the collection's id among the
 * menu items and passes the index it finds to selectMenuItem. create and invoke each build a fresh
 * copy bound to the same collection and collector. invoke then runs the body directly and returns
 * Unit.
 */
package app.main.tv.observers;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.content.card2.MainMenuItem;
import app.domain.collection.ScreenCollection;

@DebugMetadata(c = "ru.fenvinor.feature.main.tv.presentation.MainViewModel$observeMainMenuSelect$1$1$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainMenuSelectContinuation extends SuspendLambda implements Function2 {
    // Captured at construction and passed unchanged to every copy that create and invoke build.
    public final ScreenCollection screenCollection;
    // The view model is reached through this collector's outer instance.
    public final MainMenuSelectObserver.Collector parent;

    public MainMenuSelectContinuation(ScreenCollection screenCollection, Continuation completion, MainMenuSelectObserver.Collector collector) {
        super(2, completion);
        this.screenCollection = screenCollection;
        this.parent = collector;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainMenuSelectContinuation(this.screenCollection, completion, this.parent);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Number screenIndex;
        String deepLinkCollection = this.screenCollection.id;
        // Reads menuLiveData's value at run time, so the selection matches the menu as it is now,
        // not as it was when the step was created.
        MainViewModel viewModel = this.parent.this$0.viewModel;
        MainMenuModel menuModel = viewModel.menuLiveData.getValue();
        // With no model yet, a null item list or a null index, the selection stays unchanged; if
        // items exist but findScreenIndex returns null, nothing is selected.
        if (menuModel != null) {
            List<MainMenuItem> items = menuModel.getItems();
            if (items != null && (screenIndex = viewModel.findScreenIndex(items, deepLinkCollection)) != null) {
                // The Number is narrowed to int before the call.
                viewModel.selectMenuItem(screenIndex.intValue());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        MainMenuSelectContinuation mainMenuSelectContinuation = new MainMenuSelectContinuation(this.screenCollection, completion, this.parent);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on the caller's thread; its result is discarded and Unit is
        // returned.
        mainMenuSelectContinuation.invokeSuspend(unit);
        return unit;
    }
}
