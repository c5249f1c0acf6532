package dropdown

/** One choice of a dropdown menu. */
data class DropdownItem(val value: String, val label: String)
