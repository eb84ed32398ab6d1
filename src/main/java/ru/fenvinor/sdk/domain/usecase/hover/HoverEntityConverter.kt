package ru.fenvinor.sdk.domain.usecase.hover

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * The catalogue converter is the only dependency and is supplied by Toothpick through the
 * constructor.
 */
@InjectConstructor
class HoverEntityConverter(
    private val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
)
