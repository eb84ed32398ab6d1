/*
 * Zero-argument functions that each read one pixel size from the promocode view model's resource
 * manager, chosen by id: 0 for dp8, 1 for dp136 and 2 for dp242.
 */
package unnamed;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import app.tv.feature.settings.tv.presentation.payments.promocode.PromocodeViewModel;

import tv.fenvinor.androidtv.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromocodeDimenFunction extends Lambda implements Function0 {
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
            // The int is boxed on return because invoke returns Object, so callers must unbox it.
            // The resource lookup happens on every call.
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize(R.dimen.dp8);
        }
        if (i == 1) {
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize(R.dimen.dp136);
        }
        if (i == 2) {
            return ((ResourceDataManager) ((PromocodeViewModel) this.target).resourceManager).getDimensionPixelSize(R.dimen.dp242);
        }
        // Ids other than 0, 1 and 2 throw a NullPointerException.
        throw null;
    }
}
