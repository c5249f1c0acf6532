package inject

import component.Component

/** Hands out the component. */
interface ComponentProvider {
    fun provide(): Component
}
