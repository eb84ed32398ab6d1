/*
 * Supplies, on demand, one of three display strings for the about-info panel. The variant chosen
 * at construction picks the age-access template, the colon-dash separator or the thin middle-dot
 * separator. Each is read through the converter's resources as a ResourceDataManager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutInfoPanelUiConverter;

import tv.fenvinor.androidtv.R;

public final class AboutInfoStringProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object converter;

    public AboutInfoStringProvider(int i, Object obj) {
        super(0);
        this.variant = i;
        this.converter = obj;
    }

    @Override
    public final Object invoke() {
        // The converter is cast on every call, so it must be an AboutInfoPanelUiConverter. A
        // variant outside 0 to 2 reaches throw null, which throws a NullPointerException.
        switch (this.variant) {
            case 0:
                return ((ResourceDataManager) ((AboutInfoPanelUiConverter) this.converter).resources).getString(R.string.global_age_access_template);
            case 1:
                return ((ResourceDataManager) ((AboutInfoPanelUiConverter) this.converter).resources).getString(R.string.global_colon_dash_separator);
            case 2:
                return ((ResourceDataManager) ((AboutInfoPanelUiConverter) this.converter).resources).getString(R.string.global_thin_middle_dot_separator);
            default:
                throw null;
        }
    }
}
