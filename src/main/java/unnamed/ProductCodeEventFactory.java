/*
 * Lazily builds one of two values from an int. Id 0 returns ImageParams for it, with a fixed
 * string, the "webp" format and the number 80. Id 1 returns ContentItemMapper's placeholder for
 * it. Other ids throw NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.sport.mapper.ContentItemMapper;
import app.preset.ImageParams;

public final class ProductCodeEventFactory extends Lambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Passed unchanged to whichever branch runs.
     */
    public final int productId;

    public ProductCodeEventFactory(int i, int i2) {
        super(0);
        this.classId = i;
        this.productId = i2;
    }

    @Override
    public final Object invoke() {
        if (this.classId != 0) {
            if (this.classId != 1) {
                throw null;
            }
            return ContentItemMapper.createPlaceholder(this.productId);
        }
        // The other parameters get ImageParams' defaults.
        return new ImageParams("1060", Integer.valueOf(this.productId), null, "webp", null, null, Integer.valueOf(80), false);
    }
}
