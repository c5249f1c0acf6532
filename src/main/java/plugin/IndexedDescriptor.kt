package plugin

import descriptor.ElementDescriptor

/** Describes a structure: the descriptor of each element by index. */
interface IndexedDescriptor : ElementDescriptor {
    fun getElementDescriptor(index: Int): ElementDescriptor
}
