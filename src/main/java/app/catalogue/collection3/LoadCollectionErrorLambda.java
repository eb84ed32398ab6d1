package app.catalogue.collection3;

import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade;

import t3.p;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.m;

import u3.b.l2.d;

/**
 * Error handler for collection loading: whatever failed, the facade is marked not loaded so a
 * later load can run again.
 */
@e(c = "ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade$loadCollection$1", f = "CatalogueFeatureFacade.kt", l = {}, m = "invokeSuspend")
public final class LoadCollectionErrorLambda extends i implements q {
    public final CatalogueFeatureFacade facade;

    public LoadCollectionErrorLambda(CatalogueFeatureFacade catalogueFeatureFacade, t3.s.d completion) {
        super(3, completion);
        this.facade = catalogueFeatureFacade;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        t3.s.d completion = (t3.s.d) obj3;
        m.e((d) obj, "$this$create");
        m.e(completion, "continuation");
        LoadCollectionErrorLambda loadCollectionErrorLambda = new LoadCollectionErrorLambda(this.facade, completion);
        p unit = p.a;
        // Resets isLoaded directly instead of going through invokeSuspend; both paths have the
        // same effect.
        r3.c.a.d.a.t2(unit);
        loadCollectionErrorLambda.facade.isLoaded = false;
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        this.facade.isLoaded = false;
        return p.a;
    }
}
