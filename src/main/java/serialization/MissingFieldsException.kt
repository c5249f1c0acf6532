package serialization

/** Thrown when required fields were missing while decoding serialName. */
class MissingFieldsException(@JvmField val serialName: String, @JvmField val missingFields: List<String>) :
    IllegalArgumentException(
        if (missingFields.size == 1) "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
        else "Fields $missingFields are required for type with serial name '$serialName', but they were missing",
    )
