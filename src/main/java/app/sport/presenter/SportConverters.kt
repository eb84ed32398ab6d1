package app.sport.presenter

import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv

class SportConverters(
    val modelConverter: SportUiModelConverter,
    val collectionConverter: SportUiCollectionConverterTv,
    val scoreVisibilityProvider: () -> Boolean
) {

    /**
     * Null until set, which separates an unset value from an explicit false.
     */
    var scoreVisible: Boolean? = null

}
