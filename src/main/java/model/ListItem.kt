package model

/** The item a removable list row shows: the address the user picked. */
typealias ListItem = address.AddressResult
