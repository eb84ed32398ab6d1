/*
 * Sends analytics for a click on a catalogue item. Collections and films both produce an
 * element-action event whose path is the item's type name and alias joined by "/". Films also send
 * a SELECT rail event with the view model's current rail target. Any other item type sends
 * nothing. create and invoke build new instances from the same view model and click, and invoke
 * runs the body at once.
 */
package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.rail.items.CatalogueItemBase;
import app.catalogue.model.CatalogueCollection;
import app.rail.items.Cinema;
import app.mapper.ElementMapperKt;
import app.eldaren.element.NullSafeStringMapper;
import app.table.SelectionMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$trackClick$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentCardViewModel viewModel;
    public final CatalogueItemBase clickEvent;

    public TrackClickCoroutine(ContentCardViewModel viewModel, CatalogueItemBase clickEvent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.clickEvent = clickEvent;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new TrackClickCoroutine(viewModel, clickEvent, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        TrackClickCoroutine coroutine = new TrackClickCoroutine(viewModel, clickEvent, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CatalogueItemBase item = this.clickEvent;
        boolean isCollection = item instanceof CatalogueCollection;
        // One counter serves both branches. Only one branch runs per call, so it always starts at
        // 0.
        int index = 0;
        if (isCollection) {
            ContentCardViewModel model = this.viewModel;
            AnalyticsTracker tracker = model.analytics;
            String sourceUrl = ContentCardViewModel.access$getEldarenSourceUrl(model);
            String[] parts = {((CatalogueCollection) this.clickEvent).type.name(), ((CatalogueCollection) this.clickEvent).alias};
            Intrinsics.checkNotNullParameter(parts, "parts");
            NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
            Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
            StringBuilder builder = new StringBuilder();
            Intrinsics.checkNotNullParameter(parts, "$this$joinTo");
            // The empty prefix and postfix mean the path is just the joined parts.
            builder.append((CharSequence) "");
            // A separator goes before every part except the first, so for a type named "A" and
            // alias "b" the path is "A/b". Each part is appended through NullSafeStringMapper.
            for (String part : parts) {
                index++;
                if (index > 1) {
                    builder.append((CharSequence) "/");
                }
                StringsKt.appendElement(builder, part, mapper);
            }
            String path = builder.append((CharSequence) "").toString();
            ((AnalyticsTrackerImpl) tracker).trackElementAction(sourceUrl, path);
        } else if (item instanceof Cinema) {
            ContentCardViewModel model = this.viewModel;
            AnalyticsTracker tracker = model.analytics;
            String sourceUrl = ContentCardViewModel.access$getEldarenSourceUrl(model);
            // Films build their path the same way as collections, from the type name and alias.
            String[] parts = {((Cinema) this.clickEvent).type.name(), ((Cinema) this.clickEvent).alias};
            Intrinsics.checkNotNullParameter(parts, "parts");
            NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
            Intrinsics.checkNotNullParameter(parts, "$this$joinToString");
            StringBuilder builder = new StringBuilder();
            Intrinsics.checkNotNullParameter(parts, "$this$joinTo");
            builder.append((CharSequence) "");
            for (String part : parts) {
                index++;
                if (index > 1) {
                    builder.append((CharSequence) "/");
                }
                StringsKt.appendElement(builder, part, mapper);
            }
            String path = builder.append((CharSequence) "").toString();
            ((AnalyticsTrackerImpl) tracker).trackElementAction(sourceUrl, path);
            ContentCardViewModel selectedModel = this.viewModel;
            // The rail event uses the view model's current rail target, as last set by the paging
            // handler.
            ElementMapperKt.trackRailAction$default(selectedModel.analytics, SelectionMode.SELECT, ContentCardViewModel.access$getEldarenSourceUrl(selectedModel),
                    this.viewModel.railTarget, null, null, 24, null);
        }
        return Unit.INSTANCE;
    }
}
