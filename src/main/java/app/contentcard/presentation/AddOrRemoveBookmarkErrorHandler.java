package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.view.extensions.CommonExtensionsKt;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$addOrRemoveBookmark$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOrRemoveBookmarkErrorHandler extends t3.s.n.a.i implements t3.u.b.q {
    public Object caughtError;
    public final PurchaseContext owner;

    public AddOrRemoveBookmarkErrorHandler(PurchaseContext owner, t3.s.d continuation) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        u3.b.l2.d collector = (u3.b.l2.d) obj;
        Throwable error = (Throwable) obj2;
        t3.s.d continuation = (t3.s.d) obj3;
        t3.u.c.m.e(collector, "$this$create");
        t3.u.c.m.e(error, "it");
        t3.u.c.m.e(continuation, "continuation");
        // Each error gets a fresh handler instance, so concurrent failures do not share the caught
        // error.
        AddOrRemoveBookmarkErrorHandler addOrRemoveBookmarkErrorHandler = new AddOrRemoveBookmarkErrorHandler(owner, continuation);
        addOrRemoveBookmarkErrorHandler.caughtError = error;
        t3.p unit = t3.p.a;
        addOrRemoveBookmarkErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        Throwable error = (Throwable) this.caughtError;
        PurchaseContext purchaseContext = owner;
        // Keeps the bookmark value that was requested, so the failed action can be identified.
        purchaseContext.viewModel.loadError = new ContentCardViewModel.LoadError.BookmarkError(purchaseContext.bookmarkValue);
        // Marks the loading state as failed while keeping its current data on screen.
        CommonExtensionsKt.errorKeepingValue(owner.viewModel.loadingStateMutable, error);
        owner.viewModel.errorEvents.j(error);
        return t3.p.a;
    }
}
