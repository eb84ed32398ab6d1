package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import app.tv.feature.settings.tv.presentation.payments.promocode.PromocodeViewModel;

import tv.fenvinor.androidtv.R;

/**
 * Returns one of three pixel sizes for the promocode screen, chosen by id; ids above 2 throw.
 */
public final class PromocodeDimenFunction extends t3.u.c.n implements t3.u.b.a {
    public final int id;
    public final Object target;

    public PromocodeDimenFunction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize2(R.dimen.dp8);
        }
        if (i == 1) {
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize2(R.dimen.dp136);
        }
        if (i == 2) {
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize2(R.dimen.dp242);
        }
        throw null;
    }
}
