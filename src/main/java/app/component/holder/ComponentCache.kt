package app.component.holder

import kotlin.reflect.KProperty

/**
 * Holds at most one component; a null slot means the next property read rebuilds it through
 * factory.
 */
internal class ComponentCache<TComponent : ApiHolder<*>>(val factory: () -> TComponent) {

    var component: TComponent? = null
}

// Возвращает закэшированный компонент, создавая его через factory, если кэш пуст
internal inline operator fun <TComponent : ApiHolder<*>> ComponentCache<TComponent>.getValue(
    thisRef: Any?,
    property: KProperty<*>,
): TComponent {
    // Not synchronized, so concurrent first reads may each call factory.
    val value = component ?: factory()
    component = value
    return value
}
