/*
 * Reads one separator or unit string from the converter's resources each time it is invoked, with
 * the branch choosing which of four string resources. The converter must be a
 * ConvertToCinemaDescription whose resources field is a ResourceDataManager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription;

import tv.fenvinor.androidtv.R;

public final class ResourceStringProvider extends Lambda implements Function0 {
    /**
     * Values 0 to 3 select the colon-dash, comma, short-minutes and thin-middle-dot strings; any
     * other value throws NullPointerException.
     */
    public final int branch;
    public final Object converter;

    public ResourceStringProvider(int branch, Object obj) {
        super(0);
        this.branch = branch;
        this.converter = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return ((ResourceDataManager) ((ConvertToCinemaDescription) this.converter).resources).getString(R.string.global_colon_dash_separator);
            case 1:
                return ((ResourceDataManager) ((ConvertToCinemaDescription) this.converter).resources).getString(R.string.global_comma_separator);
            case 2:
                return ((ResourceDataManager) ((ConvertToCinemaDescription) this.converter).resources).getString(R.string.global_short_minutes);
            case 3:
                return ((ResourceDataManager) ((ConvertToCinemaDescription) this.converter).resources).getString(R.string.global_thin_middle_dot_separator);
            default:
                throw null;
        }
    }
}
