package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.rail.items.CatalogueItemBase;
import app.catalogue.element.CatalogueCollection;
import app.rail.items.Cinema;
import app.mapper.ElementMapperKt;
import app.eldaren.element.NullSafeStringMapper;
import app.table.SelectionMode;

import t3.u.c.m;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$trackClick$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackClickCoroutine extends t3.s.n.a.i implements t3.u.b.p {
    public final ContentCardViewModel viewModel;
    public final CatalogueItemBase clickEvent;

    public TrackClickCoroutine(ContentCardViewModel viewModel, CatalogueItemBase clickEvent, t3.s.d continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.clickEvent = clickEvent;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        m.e(continuation, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new TrackClickCoroutine(viewModel, clickEvent, continuation);
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t3.s.d continuation = (t3.s.d) p2;
        m.e(continuation, "completion");
        TrackClickCoroutine coroutine = new TrackClickCoroutine(viewModel, clickEvent, continuation);
        t3.p unit = t3.p.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        CatalogueItemBase item = this.clickEvent;
        boolean isCollection = item instanceof CatalogueCollection;
        // Shared join counter; only one branch runs, so it always starts at zero.
        int index = 0;
        if (isCollection) {
            ContentCardViewModel model = this.viewModel;
            AnalyticsTracker tracker = model.analytics;
            String sourceUrl = ContentCardViewModel.access$getEldarenSourceUrl(model);
            // The path is the type name, then the alias, joined with "/". For example, a type
            // named MOVIE with alias "x" gives "MOVIE/x".
            String[] parts = {((CatalogueCollection) this.clickEvent).type.name(), ((CatalogueCollection) this.clickEvent).alias};
            m.e(parts, "parts");
            NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
            m.e(parts, "$this$joinToString");
            StringBuilder builder = r3.a.a.a.a.w("/", "separator", "", "prefix", "", "postfix", "...", "truncated");
            m.e(parts, "$this$joinTo");
            r3.a.a.a.a.J(builder, "buffer", "/", "separator", "", "prefix", "", "postfix", "...", "truncated", "");
            for (String part : parts) {
                index++;
                // Puts a separator before every part except the first.
                if (index > 1) {
                    builder.append((CharSequence) "/");
                }
                // Appends each part through the null-safe mapper, so a null alias does not throw.
                t3.b0.i.a(builder, part, mapper);
            }
            String path = r3.a.a.a.a.k(builder, "", "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            ((AnalyticsTrackerImpl) tracker).trackElementAction(sourceUrl, path);
        } else if (item instanceof Cinema) {
            ContentCardViewModel model = this.viewModel;
            AnalyticsTracker tracker = model.analytics;
            String sourceUrl = ContentCardViewModel.access$getEldarenSourceUrl(model);
            String[] parts = {((Cinema) this.clickEvent).type.name(), ((Cinema) this.clickEvent).alias};
            m.e(parts, "parts");
            NullSafeStringMapper mapper = NullSafeStringMapper.INSTANCE;
            m.e(parts, "$this$joinToString");
            StringBuilder builder = r3.a.a.a.a.w("/", "separator", "", "prefix", "", "postfix", "...", "truncated");
            m.e(parts, "$this$joinTo");
            r3.a.a.a.a.J(builder, "buffer", "/", "separator", "", "prefix", "", "postfix", "...", "truncated", "");
            for (String part : parts) {
                index++;
                if (index > 1) {
                    builder.append((CharSequence) "/");
                }
                t3.b0.i.a(builder, part, mapper);
            }
            String path = r3.a.a.a.a.k(builder, "", "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            ((AnalyticsTrackerImpl) tracker).trackElementAction(sourceUrl, path);
            // Cinema clicks also report a rail selection for the current rail target, which
            // collections do not.
            ContentCardViewModel selectedModel = this.viewModel;
            ElementMapperKt.trackRailAction$default(selectedModel.analytics, SelectionMode.SELECT, ContentCardViewModel.access$getEldarenSourceUrl(selectedModel),
                    this.viewModel.railTarget, null, null, 24, null);
        }
        return t3.p.a;
    }
}
