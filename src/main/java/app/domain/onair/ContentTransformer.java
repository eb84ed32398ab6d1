package app.domain.onair;

import app.catalogue.state.LiveContent;

/**
 * Интерфейс для обработки характеристик эфирного контента
 */
public interface ContentTransformer<TOnAir extends LiveContent> extends LiveContent {

    /**
     * Takes and returns the same live content type, so chained transforms keep the type.
     */
    TOnAir transform(final TOnAir original);
}
