package lookup

/** A key values are looked up by. */
interface LookupKey

/** A tag values are matched against. */
interface LookupTag
